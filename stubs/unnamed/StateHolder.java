/*
 * A Compose snapshot state object written through getFirstRecord and setFirstRecord: the joining
 * interface over androidx.compose.runtime.snapshots.StateObject.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public interface StateHolder extends StateObject {
    StateRecord getFirstRecord();

    void setFirstRecord(StateRecord value);

    @Override
    default StateRecord getFirstStateRecord() {
        return getFirstRecord();
    }

    @Override
    default void prependStateRecord(StateRecord value) {
        setFirstRecord(value);
    }
}
