/*
 * Stand-in for the composition's local values: a map that is never changed in place.
 */
package unnamed;

import java.util.HashMap;

public final class PersistentCompositionLocalMap implements CompositionLocalMap {
    final HashMap<CompositionLocal, Object> values;

    public PersistentCompositionLocalMap() {
        this(new HashMap<>());
    }

    PersistentCompositionLocalMap(HashMap<CompositionLocal, Object> values) {
        this.values = values;
    }

    public Object get(CompositionLocal local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    /**
     * Copies every entry on each call, where Compose's persistent map shares structure.
     */
    public PersistentCompositionLocalMap plus(CompositionLocal local, Object value) {
        HashMap<CompositionLocal, Object> more = new HashMap<>(values);
        more.put(local, value);
        return new PersistentCompositionLocalMap(more);
    }
}
