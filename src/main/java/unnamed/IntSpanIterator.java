/*
 * Walks an IntSpan: hasNext tells whether nextInt has another int to give.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Steps by one from first to last. hasNext starts false when last is below first, so 3..2 yields
 * nothing. nextInt clears hasNext on returning last instead of incrementing, so 2..4 gives 2, 3,
 * 4, and a span ending at Integer.MAX_VALUE never wraps. next boxes nextInt.
 */
public final class IntSpanIterator implements Iterator<Integer> {
    public boolean hasNext;
    private int next;
    private final int last;

    public IntSpanIterator(int first, int last) {
        this.next = first;
        this.last = last;
        this.hasNext = first <= last;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
