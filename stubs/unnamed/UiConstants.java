/*
 * Stand-in: alignments and the node setters (NodeSettersAndAlignments) under other names.
 */
package unnamed;

public final class UiConstants {
    public static final HorizontalAlignment CENTER_HORIZONTALLY = ThemeSentinel.CENTER_HORIZONTALLY;
    public static final HorizontalAlignment START = ThemeSentinel.START;
    public static final Object BOX_ALIGNMENT = NodeSettersAndAlignments.f;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSettersAndAlignments.C::set;
    public static final NodeSetter SET_LOCALS = NodeSettersAndAlignments.B::set;
    public static final NodeSetter SET_KEY_HASH = NodeSettersAndAlignments.D::set;
    public static final ModifierSetter SET_MODIFIER = NodeSettersAndAlignments.A::set;
}
