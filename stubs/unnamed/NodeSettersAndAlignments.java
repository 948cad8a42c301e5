/*
 * Stand-in: the node setters that composables apply to each node they emit.
 */
package unnamed;

public final class NodeSettersAndAlignments {
    public static final ModifierNodeSetter A = (node, value) -> node.modifier = ModifierCompanion.a.c((Modifier) value);
    public static final NodeValueSetter B = (node, value) -> node.locals = (PersistentCompositionLocalMap) value;
    public static final NodeValueSetter C = (node, value) -> node.measurePolicy = value;
    public static final NodeValueSetter D = (node, value) -> node.keyHash = (Integer) value;
    // The setters come first: ThemeSentinel, whose alignments follow, reads them as it starts.
    /** The top-start alignment of boxes (ThemeSentinel's). */
    public static final Object f = ThemeSentinel.TOP_START;
    /** Alignments (ThemeSentinel's): p centre and o top across a row, s centre and r start across a column, j a box's centre. */
    public static final VerticalAlignment p = ThemeSentinel.CENTER_VERTICALLY;
    public static final VerticalAlignment o = ThemeSentinel.TOP;
    public static final AlignmentHorizontal s = ThemeSentinel.CENTER_HORIZONTALLY;
    public static final AlignmentHorizontal r = ThemeSentinel.START;
    public static final Object j = ThemeSentinel.CENTER;
}
