/*
 * Hands a source item to a collector, either wrapped in a PressInteraction.Release or as it is.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/** Passes [item] to [collector] wrapped in a [PressInteraction.Release]. */
internal suspend fun sendUpdate(item: PressInteraction.Press, collector: MutableInteractionSource) {
    collector.accept(PressInteraction.Release(item))
}

/** Passes [item] to [collector] unchanged. */
internal suspend fun sendItem(collector: MutableInteractionSource, item: PressInteraction.Press) {
    collector.accept(item)
}
