/*
 * Stand-in: an int range from first to last, both included, by step.
 */
package unnamed;

public class IntStepRange extends IndexProgression {
    public IntStepRange(int first, int last, int step) {
        super(first, last, step);
    }

    /** The value of the range nearest to the given one. */
    public int nearest(float value) {
        int steps = Math.round((Math.max(first, Math.min(last, value)) - first) / step);
        return Math.min(last, first + steps * step);
    }
}
