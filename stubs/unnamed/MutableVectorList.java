/*
 * Stand-in for Compose's list view of a mutable vector (f).
 */
package unnamed;

import java.util.AbstractList;

public final class MutableVectorList extends AbstractList<Object> {
    public final Object f;

    public MutableVectorList(ChildNodeVector vector) {
        this.f = vector;
    }

    @Override
    public Object get(int index) {
        return ((ChildNodeVector) f).e[index];
    }

    @Override
    public int size() {
        return ((ChildNodeVector) f).g;
    }
}
