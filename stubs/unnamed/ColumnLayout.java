/*
 * Stand-in: the column layout's measure policy under another name; it keeps its arrangement and
 * alignment, and measures nothing.
 */
package unnamed;

public final class ColumnLayout {
    public static ColumnPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
