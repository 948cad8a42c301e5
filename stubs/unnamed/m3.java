/*
 * Stand-in: the node setters that composables apply to each node they emit.
 */
package unnamed;

public final class m3 {
    /** The top-start alignment of boxes. */
    public static final Object f = "topStart";
    public static final ao A = (node, value) -> node.modifier = lr0.a.c((Modifier) value);
    public static final ro B = (node, value) -> node.locals = (g21) value;
    public static final ro C = (node, value) -> node.measurePolicy = value;
    public static final ro D = (node, value) -> node.keyHash = (Integer) value;
    /** Alignments: p centre and o top across a row, s centre and r start across a column, j a box's centre. */
    public static final qf p = (size, space) -> (space - size) / 2;
    public static final qf o = (size, space) -> 0;
    public static final pf s = new pf() {
    };
    public static final pf r = new pf() {
    };
    public static final Object j = p;
}
