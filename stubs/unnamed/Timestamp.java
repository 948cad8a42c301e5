/*
 * Stand-in for the runtime's set of ids: ids from base to base + 127 as two bit masks, and ids
 * below base listed in _words.
 */
package unnamed;

public final class Timestamp {
    public final long base;
    public final long lowBits;
    public final long upperBits;
    public final long[] _words;

    public Timestamp(long base, long lowBits, long upperBits, long[] words) {
        this.base = base;
        this.lowBits = lowBits;
        this.upperBits = upperBits;
        this._words = words;
    }
}
