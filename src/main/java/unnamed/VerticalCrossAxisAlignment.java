/*
 * Cross-axis alignment that positions a child vertically by deferring to a VerticalAlignment. Two instances are
 * equal when their VerticalAlignment are equal under ButtonsAndArrangements.i, and the hash is the VerticalAlignment's own.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class VerticalCrossAxisAlignment extends CrossAxisAlignment {
    public final VerticalAlignment vertical;

    public VerticalCrossAxisAlignment(VerticalAlignment vertical) {
        this.vertical = vertical;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        VerticalCrossAxisAlignment other = (VerticalCrossAxisAlignment) obj;
        if (!ButtonsAndArrangements.i(this.vertical, other.vertical)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.vertical.hashCode();
    }

    /**
     * Ignores layout direction and calls vertical.a with space first and size second, reversing
     * the order of this method's arguments.
     */
    @Override
    public final int o(int size, int space, LayoutDirection layoutDirection) {
        return this.vertical.a(space, size);
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ")";
    }
}
