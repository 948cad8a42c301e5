/*
 * Stand-in for Compose's read-only snapshot: it sees the states as of its id, refuses writes, and
 * nests read-only snapshots that read through its observer too.
 */
package unnamed;

public final class ReadonlySnapshot extends AbstractSnapshot {
    public final i70 readObserver;

    public ReadonlySnapshot(long id, SnapshotIdSet invalid, i70 readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
    }

    @Override
    public i70 e() {
        return readObserver;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public i70 i() {
        return null;
    }

    @Override
    public void n(ll1 state) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public AbstractSnapshot u(i70 observer) {
        return new ReadonlySnapshot(g(), d(), SnapshotFunctions.i(observer, readObserver, true));
    }
}
