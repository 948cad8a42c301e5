/*
 * Stand-in: the scope a layout measures in.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface MeasuringScope {
    int roundToPx(float dp);

    LayoutDirection getLayoutDirection();

    Object layout(int width, int height, Object alignmentLines, Object placement);
}
