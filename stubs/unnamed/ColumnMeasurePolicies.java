/*
 * Stand-in: the column measure policy for an arrangement and alignment.
 */
package unnamed;

public final class ColumnMeasurePolicies {
    public static ColumnMeasureSpec measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnMeasureSpec(arrangement, alignment);
    }
}
