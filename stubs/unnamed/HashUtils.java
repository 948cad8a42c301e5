/*
 * Stand-in for the collection library's open-addressing sizes: the shared empty control group and
 * how many slots a table takes, how full it may get and how far it grows.
 */
package unnamed;

public final class HashUtils {
    /** Sentinel then seven empty slots, and a full word of sentinels to read past it. */
    public static final long[] EMPTY_CONTROL = {0x80808080808080FFL, -1L};

    /** Slots needed so that count entries fit under the load limit. */
    public static int allocateCapacity(int count) {
        return count == 7 ? 8 : count + (count - 1) / 7;
    }

    /** The slot mask: count rounded up to one less than a power of two. */
    public static int maxCapacityFor(int count) {
        return count > 0 ? -1 >>> Integer.numberOfLeadingZeros(count) : 0;
    }

    /** Entries a table of this capacity holds before it must rehash: seven eighths. */
    public static int loadLimit(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
