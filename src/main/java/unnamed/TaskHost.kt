/*
 * Interaction and press names of the Kotlin helpers: a MutableInteractionSource is a Compose interaction
 * source that accepts interactions (a press, PressInteraction.Press, and its release, PressInteraction.Release); a
 * SourceRunner is the press scope that settles by waiting until it is idle (GatedDensity); a
 * TaskHost holds a task that starts after a delay (DelayedLaunch.kt).
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias SourceRunner = GatedDensity

suspend fun MutableInteractionSource.accept(interaction: androidx.compose.foundation.interaction.Interaction) =
    emit(interaction)

interface TaskHost {
    val pendingTask: DelayedStart
}

fun interface DelayedStart {
    suspend fun start(delayMillis: Long)
}
