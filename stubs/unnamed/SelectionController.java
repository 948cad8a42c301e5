/*
 * Stand-in: keeps which item of a group is selected.
 */
package unnamed;

public final class SelectionController {
    public final v01<ItemKey> selected = new v01<>(null);

    public void select(ItemKey key) {
        selected.setValue(key);
    }
}
