/*
 * Stand-in: the node setters that composables apply to each node they emit.
 */
package unnamed;

public final class NodeSettersAndAlignments {
    public static final ModifierNodeSetter SET_MODIFIER = (node, value) -> node.modifier = ModifierCompanion.INSTANCE.c((Modifier) value);
    public static final NodeValueSetter SET_COMPOSITION_LOCALS = (node, value) -> node.locals = (PersistentCompositionLocalMap) value;
    public static final NodeValueSetter SET_MEASURE_POLICY = (node, value) -> node.measurePolicy = value;
    public static final NodeValueSetter SET_KEY_HASH = (node, value) -> node.keyHash = (Integer) value;
    // The setters come first: ThemeSentinel, whose alignments follow, reads them as it starts.
    /** The top-start alignment of boxes (ThemeSentinel's). */
    public static final Object TOP_START = ThemeSentinel.TOP_START;
    /** Alignments (ThemeSentinel's): centre and top across a row, centre and start across a column, a box's centre. */
    public static final VerticalAlignment CENTER_VERTICALLY = ThemeSentinel.CENTER_VERTICALLY;
    public static final VerticalAlignment TOP = ThemeSentinel.TOP;
    public static final AlignmentHorizontal CENTER_HORIZONTALLY = ThemeSentinel.CENTER_HORIZONTALLY;
    public static final AlignmentHorizontal START = ThemeSentinel.START;
    public static final Object CENTER = ThemeSentinel.CENTER;
}
