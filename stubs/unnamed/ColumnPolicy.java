/*
 * Stand-in: a column's measure policy, keeping its arrangement and alignment; nothing is measured.
 */
package unnamed;

public final class ColumnPolicy {
    public final Object arrangement;
    public final Object alignment;

    public ColumnPolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
