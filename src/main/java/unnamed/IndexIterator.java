/*
 * Walks an IndexProgression; hasMore tells whether another value follows.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields the ints from first towards last by step. hasMore is set at construction: with a positive
 * step it needs first <= last, otherwise first >= last. next returns the current value, then adds
 * step, and clears hasMore once it has returned last; so 1, 5, 2 yields 1, 3, 5, and a further
 * call throws NoSuchElementException.
 */
public final class IndexIterator implements Iterator<Integer> {
    private final int last;
    private final int step;
    private int next;
    public boolean hasMore;

    public IndexIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasMore = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
