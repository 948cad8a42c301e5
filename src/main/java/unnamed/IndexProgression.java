/*
 * The integers from first to last, stepping by step.
 */
package unnamed;

import java.util.Iterator;

/**
 * Holds the bounds and step. Each iterator call makes a new IndexIterator, so every walk starts
 * again at first and no two walks share a position.
 */
public class IndexProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(first, last, step);
    }
}
