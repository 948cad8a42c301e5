/*
 * Stand-in: an int range from first to last, both included, by step.
 */
package unnamed;

public class IntStepRange {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    /** The value of the range nearest to the given one. */
    public int nearest(float value) {
        int steps = Math.round((Math.max(first, Math.min(last, value)) - first) / step);
        return Math.min(last, first + steps * step);
    }
}
