/*
 * Stand-in: Compose's LayoutDirection under another name.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class TextLayoutDirection {
    public static final LayoutDirection Rtl = LayoutDirection.Rtl;
}
