/*
 * Stand-in for the collection library's int-keyed map base: the open-addressing storage that
 * IntObjectHashMap fills and the key walks read. control holds one byte per slot (below 128 for a
 * full slot), keys and values the entries, capacity the slot mask and size the entry count.
 */
package unnamed;

public abstract class AbstractIntMap {
    public long[] control;
    public int[] keys;
    public Object[] values;
    public int capacity;
    public int size;

    /** The control words under the name the key walks read them by. */
    public final long[] getMetadata() {
        return control;
    }
}
