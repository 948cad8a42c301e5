/*
 * Stand-in for the composition's local values: a map that is never changed in place.
 */
package unnamed;

import java.util.HashMap;

public final class PersistentCompositionLocalMap implements CompositionLocalMap {
    final HashMap<vz, Object> values;

    public PersistentCompositionLocalMap() {
        this(new HashMap<>());
    }

    PersistentCompositionLocalMap(HashMap<vz, Object> values) {
        this.values = values;
    }

    public Object get(vz local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    public PersistentCompositionLocalMap plus(vz local, Object value) {
        HashMap<vz, Object> more = new HashMap<>(values);
        more.put(local, value);
        return new PersistentCompositionLocalMap(more);
    }
}
