/*
 * Stand-in for a composition local: a key whose value the composition provides, with a default.
 */
package unnamed;

import kotlin.Pair;

public class vz {
    public final Object defaultValue;

    public vz(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** This local given the value, for vi.d. */
    public final Pair<vz, Object> a(Object value) {
        return new Pair<>(this, value);
    }
}
