/*
 * Stand-in for a measure pass's result: the measured size with its alignment lines and rulers.
 */
package unnamed;

import java.util.Map;

public final class LayoutResult implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final NodeCallback rulers;

    public LayoutResult(int width, int height, Map alignmentLines, NodeCallback rulers) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
    }

    /** Such a result of an intrinsic measure has no placement: nothing is placed. */
    @Override
    public void d() {
    }
}
