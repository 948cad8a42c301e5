/*
 * Stand-in for the ruler values a node provides: values[i] for the ruler keys[i].
 */
package unnamed;

public final class LineValueTable {
    public final Object[] keys;
    public final float[] values;

    public LineValueTable(Object[] keys, float[] values) {
        this.keys = keys;
        this.values = values;
    }
}
