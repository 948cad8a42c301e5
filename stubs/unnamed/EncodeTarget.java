/*
 * Stand-in for the collection library's ordered set: its entries linked in insertion order.
 */
package unnamed;

public final class EncodeTarget {
    public final Entries entries;

    public EncodeTarget(Entries entries) {
        this.entries = entries;
    }

    /** values by slot; links[i] holds slot i's next index in bits 31 to 61; head is the first slot. */
    public static final class Entries {
        public final Object[] values;
        public final long[] links;
        public final int head;

        public Entries(Object[] values, long[] links, int head) {
            this.values = values;
            this.links = links;
            this.head = head;
        }
    }
}
