/*
 * Stand-in: whether a list item is checked.
 */
package unnamed;

public final class ItemState {
    public final boolean checked;

    public ItemState(boolean checked) {
        this.checked = checked;
    }
}
