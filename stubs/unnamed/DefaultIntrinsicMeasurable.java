/*
 * Stand-in: a child measured for an intrinsic size (smallest or largest, width or height).
 */
package unnamed;

public final class DefaultIntrinsicMeasurable {
    public final IntrinsicMeasurable measurable;
    public final IntrinsicMinMax minMax;
    public final IntrinsicWidthHeight side;
    public final byte kind;

    public DefaultIntrinsicMeasurable(IntrinsicMeasurable measurable, IntrinsicMinMax minMax, IntrinsicWidthHeight side, byte kind) {
        this.measurable = measurable;
        this.minMax = minMax;
        this.side = side;
        this.kind = kind;
    }
}
