/*
 * Stand-in for Compose's composition as the owner of its recompose scopes (ViewState): s records
 * an invalidation of a live scope with its value for the next pass; a released scope sets s, and
 * x.g drops the invalidations of scopes that are gone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RecomposeScopeOwner {
    /** A scope was released since the last pass. */
    public boolean s;
    public final Invalidations x = new Invalidations();

    public InvalidationResult s(ViewState scope, Object value) {
        if (!scope.isActive()) {
            return InvalidationResult.IGNORED;
        }
        x.computeIfAbsent(scope, key -> new ArrayList<>()).add(value);
        return InvalidationResult.SCHEDULED;
    }

    /** The scopes to compose again, each with the values that invalidated it. */
    public static final class Invalidations extends LinkedHashMap<ViewState, ArrayList<Object>> {
        public void g() {
            keySet().removeIf(scope -> !scope.isActive());
        }
    }
}
