/*
 * Stand-in for Compose's ruler: a line across the layout, vertical (an x) or horizontal (a y),
 * whose value a node provides or calculation derives (from the scope and a default). convert
 * moves a value from one node's coordinates (its packed offset in the root) into another's.
 */
package unnamed;

public final class RulerLine {
    public final boolean vertical;
    public final Function2Adapter calculation;

    public RulerLine(boolean vertical, Function2Adapter calculation) {
        this.vertical = vertical;
        this.calculation = calculation;
    }

    public float convert(float value, Object from, Object to) {
        return value + axis((Long) from) - axis((Long) to);
    }

    private int axis(long offset) {
        return vertical ? (int) (offset >> 32) : (int) offset;
    }
}
