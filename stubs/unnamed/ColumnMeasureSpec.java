/*
 * Stand-in: a column's measure policy: its arrangement and horizontal alignment.
 */
package unnamed;

public final class ColumnMeasureSpec {
    public final Object arrangement;
    public final Object alignment;

    public ColumnMeasureSpec(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
