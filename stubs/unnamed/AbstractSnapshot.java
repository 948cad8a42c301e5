/*
 * Stand-in for Compose's snapshot under its shrunk name, for the snapshots of the first commit
 * (DelegatingPlaceable) and this stand-in's global and read-only ones (GlobalSnapshot, ReadonlySnapshot): its id
 * (g), the ids it can't see (d), whether it is disposed (c), its read observer (e) and write
 * observer (i), whether it is read-only (f), a state written in it (n) and a nested snapshot (u).
 * The app's own states go through the served snapshot system (Snapshots).
 */
package unnamed;

public abstract class AbstractSnapshot {
    public final long id;
    public final SnapshotIdSet invalid;
    public boolean c;

    public AbstractSnapshot(long id, SnapshotIdSet invalid) {
        this.id = id;
        this.invalid = invalid;
    }

    /** Disposes the snapshot. */
    public void c() {
        c = true;
    }

    public SnapshotIdSet d() {
        return invalid;
    }

    public abstract Function1Adapter e();

    public abstract boolean f();

    public long g() {
        return id;
    }

    public abstract Function1Adapter i();

    /** A nested snapshot was activated in this one: these stand-ins count none. */
    public void k() {
        TuneAndCastChecks.throwUnsupported();
    }

    /** A nested snapshot was deactivated. */
    public void l() {
        TuneAndCastChecks.throwUnsupported();
    }

    /** The objects created in this snapshot are initialized: nothing to record here. */
    public void m() {
    }

    public abstract void n(StateObject state);

    public abstract AbstractSnapshot u(Function1Adapter readObserver);
}
