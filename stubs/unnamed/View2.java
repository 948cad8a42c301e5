/*
 * Stand-in for androidx.collection's mutable scatter map under this name: the served map does the
 * work.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

public final class View2 {
    final MutableScatterMap<Object, Object> map = new MutableScatterMap<>(6);

    public Object get(Object key) {
        return map.get(key);
    }

    public void put(Object key, Object value) {
        map.set(key, value);
    }
}
