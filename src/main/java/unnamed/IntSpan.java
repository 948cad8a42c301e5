/*
 * The ints from first to last, both included (Kotlin's IntRange, an IndexProgression stepping by 1,
 * as the crop editor's drawing walks it); empty when last is below first.
 */
package unnamed;

public final class IntSpan extends IndexProgression {
    public IntSpan(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public IntSpanIterator iterator() {
        return new IntSpanIterator(first, last);
    }
}
