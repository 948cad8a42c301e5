/*
 * Shrunk name of Compose's MutableInteractionSource: the interactions (presses, hovers, focus) a
 * component emits and its indications collect.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public interface ModelValue extends MutableInteractionSource {
}
