/*
 * Value-like type with no fields: every Cutout equals every other, and all share one constant hash
 * code. toString reports isAlwaysMinimized=false and NodeSettersAndAlignments.START for both the minimized and expanded
 * alignment.
 */
package unnamed;

public final class Cutout {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Cutout) {
                AlignmentHorizontal alignment = NodeSettersAndAlignments.START;
                // NodeSettersAndAlignments.START is compared with itself, so this holds for any Cutout argument.
                if (alignment.equals(alignment) && alignment.equals(alignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -267246699;
    }

    @Override
    public final String toString() {
        AlignmentHorizontal alignment = NodeSettersAndAlignments.START;
        return "Cutout(isAlwaysMinimized=false, minimizedAlignment=" + alignment + ", expandedAlignment=" + alignment + ")";
    }
}
