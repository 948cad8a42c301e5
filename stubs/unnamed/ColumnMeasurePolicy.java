/*
 * Stand-in: a column's measure policy; it keeps its arrangement and alignment, and measures nothing.
 */
package unnamed;

public final class ColumnMeasurePolicy {
    public final VerticalArrangement arrangement;
    public final HorizontalAlignment alignment;

    public ColumnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
