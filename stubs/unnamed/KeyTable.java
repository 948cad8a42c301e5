/*
 * Stand-in for the collection library's key view of an int map: the map whose slots it walks.
 */
package unnamed;

public final class KeyTable {
    public final AbstractIntMap storage;

    public KeyTable(AbstractIntMap storage) {
        this.storage = storage;
    }
}
