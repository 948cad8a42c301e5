/*
 * Stand-in: size modifiers under other names; sh1 makes them.
 */
package unnamed;

public final class SizeModifiers {
    public static final ModifierChain FILL_MAX_SIZE = sh1.c;

    public static ModifierChain widthInDefault(Modifier modifier, float maxWidth, int defaults) {
        return sh1.k(modifier, maxWidth, defaults);
    }
}
