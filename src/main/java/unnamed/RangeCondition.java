/*
 * Pairs a start offset and an end offset with an i70 condition. The constructor only stores these
 * three values.
 */
package unnamed;

public final class RangeCondition {
    public final i70 condition;
    public final int endOffset;
    public final int startOffset;

    public RangeCondition(int startOffset, int endOffset, i70 condition) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.condition = condition;
    }
}
