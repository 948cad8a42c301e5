/*
 * Stand-in: the row measure policy for an arrangement and alignment.
 */
package unnamed;

public final class RowMeasurePolicyFactory {
    public static hb1 a(Object arrangement, Object alignment, Composer composer, int changed) {
        return new hb1(arrangement, alignment);
    }
}
