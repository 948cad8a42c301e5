/*
 * Snapshot-backed state holding an int of bit flags; setFlag writes a new record only when the
 * flags actually change.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

public final class BitFlagState implements StateHolder
{
	public BitFlagRecord record;

	@Override
	public final StateRecord getFirstRecord()
	{
		return record;
	}

	@Override
	public final void setFirstRecord(StateRecord value)
	{
		record = (BitFlagRecord) value;
	}

	public final void setFlag(int bit, boolean value)
	{
		int newFlags;
		int flags = ((BitFlagRecord) Snapshots.readable(record)).flags;
		// Sets or clears only the given bits; for example, flags 0b101 with bit 0b100 and false
		// give 0b001.
		newFlags = (value ? bit : 0) | (flags & ~bit);
		if (flags != newFlags)
		{
			BitFlagRecord current = record;
			Snapshot snapshot;
			synchronized (Snapshots.lock)
			{
				snapshot = Snapshots.currentSnapshot();
				Object writable = Snapshots.writableRecord(current, this, snapshot);
				((BitFlagRecord) writable).flags = newFlags;
			}
			Snapshots.notifyWrite(snapshot, this);
		}
	}
}
