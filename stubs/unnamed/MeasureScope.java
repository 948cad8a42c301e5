/*
 * Stand-in for Compose's measure scope: a density with a layout direction, that makes the result
 * of a measure pass.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.Map;

public interface MeasureScope extends Constraints {
    LayoutDirection getLayoutDirection();

    /** Whether this pass measures ahead of the final layout. */
    boolean isFontScaleNonLinear();

    MeasureResult createLayoutResult(int width, int height, Map alignmentLines, NodeCallback rulers, FlowCollector placement);
}
