/*
 * Stand-in for the composition's local values: a map that is never changed in place.
 */
package unnamed;

import java.util.HashMap;

public final class g21 implements CompositionLocalMap {
    final HashMap<vz, Object> values;

    public g21() {
        this(new HashMap<>());
    }

    g21(HashMap<vz, Object> values) {
        this.values = values;
    }

    public Object get(vz local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    public g21 plus(vz local, Object value) {
        HashMap<vz, Object> more = new HashMap<>(values);
        more.put(local, value);
        return new g21(more);
    }
}
