/*
 * Stand-in: the box layout's measure policy under another name (Boxes).
 */
package unnamed;

public final class BoxMeasurePolicies {
    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return Boxes.measurePolicy(alignment, propagateMinConstraints);
    }
}
