/*
 * Stand-in for Compose's list view of a mutable vector (f).
 */
package unnamed;

import java.util.AbstractList;

public final class it0 extends AbstractList<Object> {
    public final Object f;

    public it0(du0 vector) {
        this.f = vector;
    }

    @Override
    public Object get(int index) {
        return ((du0) f).e[index];
    }

    @Override
    public int size() {
        return ((du0) f).g;
    }
}
