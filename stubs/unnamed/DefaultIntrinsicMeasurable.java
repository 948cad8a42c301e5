/*
 * Stand-in: a child measured for an intrinsic size (smallest or largest, width or height).
 */
package unnamed;

public final class DefaultIntrinsicMeasurable {
    public final IntrinsicMeasurable measurable;
    public final te0 minMax;
    public final we0 side;
    public final byte kind;

    public DefaultIntrinsicMeasurable(IntrinsicMeasurable measurable, te0 minMax, we0 side, byte kind) {
        this.measurable = measurable;
        this.minMax = minMax;
        this.side = side;
        this.kind = kind;
    }
}
