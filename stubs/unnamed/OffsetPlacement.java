/*
 * Stand-in: places a measured child moved back by the padding, along the width (variant 0) or the
 * height (variant 1).
 */
package unnamed;

public final class OffsetPlacement {
    public final MeasuredItem item;
    public final int padding;
    public final byte variant;

    public OffsetPlacement(MeasuredItem item, int padding, byte variant) {
        this.item = item;
        this.padding = padding;
        this.variant = variant;
    }
}
