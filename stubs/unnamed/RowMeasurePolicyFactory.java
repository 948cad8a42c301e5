/*
 * Stand-in: the row measure policy for an arrangement and alignment.
 */
package unnamed;

public final class RowMeasurePolicyFactory {
    public static RowMeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
