/*
 * Stand-in: the column measure policy for an arrangement and alignment.
 */
package unnamed;

public final class ColumnMeasurePolicies {
    public static am a(Object arrangement, Object alignment, Composer composer, int changed) {
        return new am(arrangement, alignment);
    }
}
