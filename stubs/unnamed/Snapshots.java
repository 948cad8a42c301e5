/*
 * Compose's snapshot system under the names the files call: each member hands on to
 * androidx.compose.runtime.snapshots.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public final class Snapshots {
    public static final Object lock = SnapshotKt.getLock();

    /** The record of the chain that the current snapshot sees. */
    public static StateRecord readable(StateRecord record) {
        return SnapshotKt.current(record);
    }

    public static Snapshot currentSnapshot() {
        return Snapshot.Companion.getCurrent();
    }

    public static StateRecord writableRecord(StateRecord record, StateObject state, Snapshot snapshot) {
        return SnapshotKt.writableRecord(record, state, snapshot);
    }

    public static void notifyWrite(Snapshot snapshot, StateObject state) {
        SnapshotKt.notifyWrite(snapshot, state);
    }
}
