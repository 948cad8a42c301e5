/*
 * Interaction and press names of the Kotlin helpers: a SourceCollector is a Compose interaction
 * source that accepts interactions (a press, SourceItem, and its release, SourceItemUpdate); a
 * SourceRunner is the press scope that settles by waiting until it is idle (GatedDensity); a
 * TaskHost holds a task that starts after a delay (DelayedLaunch.kt).
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

typealias SourceCollector = MutableInteractionSource
typealias SourceItem = PressInteraction.Press
typealias SourceItemUpdate = PressInteraction.Release
typealias SourceRunner = GatedDensity

suspend fun MutableInteractionSource.accept(interaction: androidx.compose.foundation.interaction.Interaction) =
    emit(interaction)

interface TaskHost {
    val pendingTask: DelayedStart
}

fun interface DelayedStart {
    suspend fun start(delayMillis: Long)
}
