/*
 * Stand-in for androidx.collection's mutable scatter set under its shrunk name: a adds, e asks;
 * the served set does the work.
 */
package unnamed;

import androidx.collection.MutableScatterSet;

public final class ScatterSetAdapter {
    final MutableScatterSet<Object> set = new MutableScatterSet<>(6);

    public void a(Object item) {
        set.add(item);
    }

    public boolean e(Object item) {
        return set.contains(item);
    }
}
