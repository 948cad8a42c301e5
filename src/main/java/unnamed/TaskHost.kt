/*
 * Interaction and press names of the Kotlin helpers: a MutableInteractionSource is a Compose interaction
 * source that accepts interactions (a press, PressInteraction.Press, and its release, PressInteraction.Release); a
 * PressGestureScope settles by waiting until it is idle; a
 * TaskHost holds a task that starts after a delay (DelayedLaunch.kt).
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun MutableInteractionSource.accept(interaction: androidx.compose.foundation.interaction.Interaction) =
    emit(interaction)

interface TaskHost {
    val pendingTask: DelayedStart
}

fun interface DelayedStart {
    suspend fun start(delayMillis: Long)
}
