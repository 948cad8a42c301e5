/*
 * Stand-in: changes packed constraints (ConstraintsPacker).
 */
package unnamed;

public final class ConstraintsOps {
    /** The constraints grown by the amounts (shrunk when negative), never below 0; no limit stays. */
    public static long offset(long constraints, int horizontal, int vertical) {
        return ConstraintsPacker.pack(Math.max(ConstraintsPacker.part(constraints, 0) + horizontal, 0), grow(ConstraintsPacker.part(constraints, 1), horizontal),
            Math.max(ConstraintsPacker.part(constraints, 2) + vertical, 0), grow(ConstraintsPacker.part(constraints, 3), vertical));
    }

    static int grow(int max, int amount) {
        return max == ConstraintsPacker.INFINITY ? max : Math.max(max + amount, 0);
    }
}
