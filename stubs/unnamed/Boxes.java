/*
 * Stand-in: the box layout. Its measure policy measures nothing and takes the smallest size that
 * the constraints allow.
 */
package unnamed;

public final class Boxes {
    public static void emptyBox(Modifier modifier, Composer composer, int changed) {
        OpenNodeUpdater.spacer(composer, modifier);
    }

    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return (scope, items, constraints) -> new SizeMeasureResult() {
            @Override
            public int a() {
                return ConstraintsPacker.part(constraints, 2);
            }

            @Override
            public int b() {
                return ConstraintsPacker.part(constraints, 0);
            }
        };
    }
}
