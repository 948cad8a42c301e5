/*
 * Stand-in: keeps which item of a group is selected.
 */
package unnamed;

public final class SelectionController {
    public final SnapshotMutableStateImpl<ItemKey> selected = new SnapshotMutableStateImpl<>(null);

    public void select(ItemKey key) {
        selected.setValue(key);
    }
}
