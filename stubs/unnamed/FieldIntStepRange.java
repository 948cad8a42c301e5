/*
 * Stand-in: kotlin's IntRange with a step, as the number fields and sliders take it.
 */
package unnamed;

public final class FieldIntStepRange extends IntStepRange {
    public FieldIntStepRange(int first, int last, int step) {
        super(first, last, step);
    }
}
