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
}
