/*
 * Stand-in: the composition local of the layout direction, left to right unless provided.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class CompositionLocals {
    public static final CompositionLocal LOCAL_LAYOUT_DIRECTION = new CompositionLocal(LayoutDirection.Ltr);
}
