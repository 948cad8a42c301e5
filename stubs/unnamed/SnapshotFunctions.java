/*
 * Stand-in for Compose's snapshot functions: LOCK (the served runtime's), nextSnapshotId, GLOBAL the
 * global snapshot and WRITE_OBSERVERS its write observers; mergedObserver merges two read observers,
 * transparentSnapshot makes a snapshot that reads through another with its own observer (the first commit's DelegatingPlaceable).
 */
package unnamed;

public final class SnapshotFunctions {
    public static final Object LOCK = androidx.compose.runtime.snapshots.SnapshotKt.getLock();
    public static long nextSnapshotId = 2;
    public static final GlobalSnapshot GLOBAL = new GlobalSnapshot(1, SnapshotIdSet.EMPTY);
    /** The global write observers, each told of a write by SwitchFunction's kind 19. */
    public static final java.util.List WRITE_OBSERVERS = new java.util.ArrayList();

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

    public static AbstractSnapshot transparentSnapshot(AbstractSnapshot snapshot, Function1Adapter observer, boolean ownsSnapshot) {
        return new DelegatingPlaceable(snapshot, observer, false, ownsSnapshot);
    }
}
