/*
 * Stand-in for Compose's placement scope with what placing reads: the font scale, layout
 * direction, width and density where it places, and the value of a ruler there (NaN when nothing
 * provides it). It places as PlacementScope does.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class PlacementScopeBase extends PlacementScope {
    public float resolveAlignmentLine(RulerLine line) {
        return Float.NaN;
    }

    public abstract float getFontScale();

    public abstract LayoutDirection getLayoutDirection2();

    public abstract int getWidthPx();

    public abstract float getDensity2();
}
