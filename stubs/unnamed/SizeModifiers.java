/*
 * Stand-in: size modifiers under other names; they are kept as elements and not measured.
 */
package unnamed;

public final class SizeModifiers {
    public static final or0 FILL_MAX_SIZE = new or0("fillSize", 1.0f);

    public static or0 widthInDefault(Modifier modifier, float maxWidth, int defaults) {
        return Sizing.widthIn(modifier, maxWidth, defaults);
    }
}
