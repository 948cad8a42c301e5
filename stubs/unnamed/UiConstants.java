/*
 * Stand-in: alignments and the node setters (NodeSettersAndAlignments) under other names.
 */
package unnamed;

/**
 * Setter fields are bound method references, so each receiver is fixed when this class loads.
 */
public final class UiConstants {
    public static final HorizontalAlignment CENTER_HORIZONTALLY = ThemeSentinel.CENTER_HORIZONTALLY;
    public static final HorizontalAlignment START = ThemeSentinel.START;
    public static final Object BOX_ALIGNMENT = NodeSettersAndAlignments.TOP_START;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSettersAndAlignments.SET_MEASURE_POLICY::set;
    public static final NodeSetter SET_LOCALS = NodeSettersAndAlignments.SET_COMPOSITION_LOCALS::set;
    public static final NodeSetter SET_KEY_HASH = NodeSettersAndAlignments.SET_KEY_HASH::set;
    public static final ModifierSetter SET_MODIFIER = NodeSettersAndAlignments.SET_MODIFIER::set;
}
