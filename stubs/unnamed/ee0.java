/*
 * Stand-in: kotlin's IntRange with a step, as the number fields and sliders take it.
 */
package unnamed;

public final class ee0 extends IntStepRange {
    public ee0(int first, int last, int step) {
        super(first, last, step);
    }
}
