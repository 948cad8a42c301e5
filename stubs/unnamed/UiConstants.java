/*
 * Stand-in: alignments and the node setters (m3) under other names.
 */
package unnamed;

public final class UiConstants {
    public static final HorizontalAlignment CENTER_HORIZONTALLY = ThemeSentinel.CENTER_HORIZONTALLY;
    public static final HorizontalAlignment START = ThemeSentinel.START;
    public static final Object BOX_ALIGNMENT = m3.f;
    public static final NodeSetter SET_MEASURE_POLICY = m3.C::set;
    public static final NodeSetter SET_LOCALS = m3.B::set;
    public static final NodeSetter SET_KEY_HASH = m3.D::set;
    public static final ModifierSetter SET_MODIFIER = m3.A::set;
}
