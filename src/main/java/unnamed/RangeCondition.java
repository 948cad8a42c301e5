/*
 * Pairs a start offset and an end offset with a Function1Adapter condition. The constructor only stores these
 * three values.
 */
package unnamed;

public final class RangeCondition {
    public final Function1Adapter condition;
    public final int endOffset;
    public final int startOffset;

    public RangeCondition(int startOffset, int endOffset, Function1Adapter condition) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.condition = condition;
    }
}
