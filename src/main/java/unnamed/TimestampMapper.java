/*
 * Maps a value according to kind. Kind 0 wraps a SnapshotIdSet with a fresh sequence number and the delegate
 * without calling the delegate; any other kind divides a number by 1,000,000 and passes the
 * quotient to the delegate.
 */
package unnamed;

public final class TimestampMapper implements Function1Adapter {
    public final Function1Adapter delegate;
    public final byte kind;

    public TimestampMapper(Function1Adapter delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override public final Object i(Object value) {
        byte kind = this.kind;
        switch (kind) {
            case 0 -> {
                SnapshotIdSet timestamp = (SnapshotIdSet) value;
                long seq;
                // Reading and incrementing under the SnapshotFunctions.LOCK lock means two calls here never receive
                // the same number.
                synchronized (SnapshotFunctions.LOCK) {
                    seq = SnapshotFunctions.nextSnapshotId;
                    SnapshotFunctions.nextSnapshotId = seq + 1;
                }
                Function1Adapter next = this.delegate;
                return new ReadonlySnapshot(seq, timestamp, next);
            }
            default -> {
                // Integer division truncates, so 2,500,000 becomes 2.
                long ms = ((Number) value).longValue();
                return this.delegate.i(ms / 1000000L);
            }
        }
    }
}
