/*
 * Stand-in for Compose's snapshot functions: c the lock (the served runtime's), e the next snapshot
 * id, j the global snapshot, i (the list) its write observers; i merges two read observers, e makes a snapshot that reads through
 * another with its own observer (the first commit's DelegatingPlaceable).
 */
package unnamed;

public final class SnapshotFunctions {
    public static final Object c = androidx.compose.runtime.snapshots.SnapshotKt.getLock();
    public static long e = 2;
    public static final GlobalSnapshot j = new GlobalSnapshot(1, SnapshotIdSet.i);
    /** The global write observers, each told of a write by SwitchFunction's kind 19. */
    public static final java.util.List i = new java.util.ArrayList();

    /** Both observers, the given one first; only the given one when merge is off. */
    public static Function1Adapter mergedObserver(Function1Adapter observer, Function1Adapter parent, boolean merge) {
        Function1Adapter other = merge ? parent : null;
        if (observer != null && other != null && observer != other) {
            return state -> {
                observer.i(state);
                return other.i(state);
            };
        }
        return observer != null ? observer : other;
    }

    public static AbstractSnapshot e(AbstractSnapshot snapshot, Function1Adapter observer, boolean ownsSnapshot) {
        return new DelegatingPlaceable(snapshot, observer, false, ownsSnapshot);
    }
}
