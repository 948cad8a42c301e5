/*
 * Stand-in: packed constraints (ConstraintsPacker) in a box.
 */
package unnamed;

public final class PackedConstraints {
    public final long value;

    public PackedConstraints(long value) {
        this.value = value;
    }
}
