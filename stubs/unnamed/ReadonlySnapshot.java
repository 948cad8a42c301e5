/*
 * Stand-in for Compose's read-only snapshot: it sees the states as of its id, refuses writes, and
 * nests read-only snapshots that read through its observer too.
 */
package unnamed;

public final class ReadonlySnapshot extends AbstractSnapshot {
    public final Function1Adapter readObserver;

    public ReadonlySnapshot(long id, SnapshotIdSet invalid, Function1Adapter readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
    }

    @Override
    public Function1Adapter e() {
        return readObserver;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public Function1Adapter i() {
        return null;
    }

    @Override
    public void n(StateObject state) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public AbstractSnapshot u(Function1Adapter observer) {
        return new ReadonlySnapshot(g(), d(), SnapshotFunctions.mergedObserver(observer, readObserver, true));
    }
}
