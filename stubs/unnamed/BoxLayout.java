/*
 * Stand-in: the box layout's measure policy under another name (Boxes).
 */
package unnamed;

public final class BoxLayout {
    public static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return Boxes.measurePolicy(alignment, propagateMinConstraints);
    }
}
