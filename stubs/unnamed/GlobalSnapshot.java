/*
 * Stand-in for Compose's global snapshot (SnapshotFunctions.GLOBAL): writable, with no read or write observer of its
 * own (e); it keeps the states written in it, and its nested snapshots are read-only ones with a
 * fresh id (TimestampMapper).
 */
package unnamed;

import java.util.LinkedHashSet;

public final class GlobalSnapshot extends AbstractSnapshot {
    public Function1Adapter e;
    public final LinkedHashSet<StateObject> modified = new LinkedHashSet<>();

    public GlobalSnapshot(long id, SnapshotIdSet invalid) {
        super(id, invalid);
    }

    @Override
    public Function1Adapter e() {
        return e;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public Function1Adapter i() {
        return null;
    }

    @Override
    public void n(StateObject state) {
        modified.add(state);
    }

    @Override
    public AbstractSnapshot u(Function1Adapter readObserver) {
        return (AbstractSnapshot) new TimestampMapper(readObserver, (byte) 0).i(d());
    }
}
