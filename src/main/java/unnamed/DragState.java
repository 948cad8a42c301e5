/*
 * Drag state built from a density, a scroll state, a scroll behavior and a fling decay. The offset
 * state is derived once from the scroll state and density. anchorOffset and lastOffset start as
 * NaN until set.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DragState {
    public static DragState instance;
    public final LayoutDirection density;
    public final NamedTextStyle scrollState;
    public final TextDensity scrollBehavior;
    public final FontFamilyResolverHolder flingDecay;
    public final NamedTextStyle offsetState;
    public float anchorOffset;
    public float lastOffset;

    public DragState(LayoutDirection density, NamedTextStyle scrollState, TextDensity scrollBehavior, FontFamilyResolverHolder flingDecay) {
        this.density = density;
        this.scrollState = scrollState;
        this.scrollBehavior = scrollBehavior;
        this.flingDecay = flingDecay;
        this.offsetState = TextStyleDefaults.q(scrollState, density);
        // NaN marks "not yet set"; every comparison with NaN is false, so checks for it need
        // Float.isNaN.
        this.anchorOffset = Float.NaN;
        this.lastOffset = Float.NaN;
    }
}
