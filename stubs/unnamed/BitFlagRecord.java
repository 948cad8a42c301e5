/*
 * Stand-in for the snapshot record of a BitFlagState: its flags in one snapshot.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

public final class BitFlagRecord extends StateRecord {
    public int flags;

    public BitFlagRecord(int flags) {
        this.flags = flags;
    }

    @Override
    public void assign(StateRecord value) {
        flags = ((BitFlagRecord) value).flags;
    }

    @Override
    public StateRecord create() {
        return new BitFlagRecord(flags);
    }
}
