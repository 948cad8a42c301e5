/*
 * Stand-in: size modifiers under other names; sh1 makes them.
 */
package unnamed;

public final class Sizing {
    public static final ModifierChain FILL_WIDTH = sh1.a;

    public static ModifierChain width(Modifier modifier, float width) {
        return sh1.j(modifier, width);
    }

    public static ModifierChain height(Modifier modifier, float height) {
        return sh1.c(modifier, height);
    }

    /** At most maxWidth wide (defaults bit 0: no smallest width). */
    public static ModifierChain widthIn(Modifier modifier, float maxWidth, int defaults) {
        return sh1.k(modifier, maxWidth, defaults);
    }
}
