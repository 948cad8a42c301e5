/*
 * Stand-in for Compose's node coordinator: e measures it with constraints through its measure
 * function, H0 is the result, n0 places it at a packed offset with a z-index and a layer block;
 * i is the offset between where it seems and where it is, s whether it is placed only to read
 * alignment lines, A its lookahead, if any, and motionFrame whether a motion frame placed it.
 */
package unnamed;

public final class NodeCoordinator {
    public Function1Adapter measure;
    public MeasureResult result;
    public LookaheadDelegate A;
    public long i;
    public boolean s;
    public long position;
    public float zIndex;
    public Function1Adapter layerBlock;
    public boolean motionFrame;

    public void e(long constraints) {
        result = (MeasureResult) measure.i(constraints);
    }

    /** Its box where it was placed (x in the high, y in the low 32 bits of position), with its measured size. */
    public ComposeRect getBoundsInWindow() {
        int x = (int) (position >> 32);
        int y = (int) position;
        LayoutResult size = result instanceof LayoutResult ? (LayoutResult) result : null;
        return new ComposeRect(x, y, x + (size == null ? 0 : size.width), y + (size == null ? 0 : size.height));
    }

    public MeasureResult H0() {
        return result;
    }

    public void n0(long position, float zIndex, Function1Adapter layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }
}
