/*
 * Keeps one observable CoreGraphicsInsets and a visibility flag for the type code given at construction, and
 * returns that CoreGraphicsInsets's four ints through a, b, c and d. update() refreshes both values from a WindowInsetsCompat
 * when the change mask touches this type, and equality and hashing depend on the code alone.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class WindowInsetsKey implements ComposeWindowInsets {
    public final short code;
    public final SnapshotMutableStateImpl visibleState;
    public final String label;
    public final SnapshotMutableStateImpl boundsState;

    public WindowInsetsKey(String label, int type) {
        // The type is narrowed to short, so only its low 16 bits take part in matching and
        // hashing.
        this.code = (short) type;
        this.label = label;
        // Starts as CoreGraphicsInsets.NONE and visible until the first update.
        this.boundsState = StateAndAnimationFunctions.r(CoreGraphicsInsets.NONE);
        this.visibleState = StateAndAnimationFunctions.r(Boolean.TRUE);
    }

    public final CoreGraphicsInsets getValue() {
        SnapshotMutableStateImpl p = this.boundsState;
        CoreGraphicsInsets m = (CoreGraphicsInsets) p.getValue();
        return m;
    }

    /**
     * The accessors map b to field b, c to c, d to a and a to d of the current CoreGraphicsInsets, and they
     * ignore the density and order arguments.
     */
    @Override public final int b(ComposeDensity density) {
        CoreGraphicsInsets value = this.getValue();
        CoreGraphicsInsets p = value;
        return p.b;
    }

    @Override public final int c(ComposeDensity density, LayoutDirection order) {
        CoreGraphicsInsets value = this.getValue();
        CoreGraphicsInsets p = value;
        return p.c;
    }

    @Override public final int d(ComposeDensity density, LayoutDirection order) {
        CoreGraphicsInsets value = this.getValue();
        CoreGraphicsInsets p = value;
        return p.a;
    }

    @Override public final boolean equals(Object other) {
        if (this != other) {
            // The label is ignored, so two keys with the same code are equal even when their
            // labels differ.
            if (other instanceof WindowInsetsKey m) {
                short p = m.code;
                if (this.code == p) return true;
            }
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return this.code;
    }

    @Override public final int a(ComposeDensity density) {
        CoreGraphicsInsets value = this.getValue();
        CoreGraphicsInsets p = value;
        return p.d;
    }

    public final void setVisible(boolean visible) {
        this.visibleState.setValue(visible);
    }

    public final void update(WindowInsetsCompat state, int change) {
        short type = this.code;
        // A change of 0 refreshes every key; otherwise the mask must share a bit with the type, so
        // type 2 updates for change 6 but not for change 4.
        if (change == 0 || (change & type) != 0) {
            SnapshotMutableStateImpl p = this.boundsState;
            CoreGraphicsInsets m$0 = state.a.h(type);
            p.setValue(m$0);
            boolean m$1 = state.a.t(type);
            this.setVisible(m$1);
        }
    }

    @Override public final String toString() {
        String name = this.label;
        CoreGraphicsInsets value = this.getValue();
        CoreGraphicsInsets p = value;
        int m = p.a;
        value = this.getValue();
        p = value;
        int n = p.b;
        value = this.getValue();
        p = value;
        int o = p.c;
        value = this.getValue();
        p = value;
        int p2 = p.d;
        return name + "(" + m + ", " + n + ", " + o + ", " + p2 + ")";
    }
}
