/*
 * Stand-in: size modifiers under other names; sh1 makes them.
 */
package unnamed;

public final class Sizing {
    public static final or0 FILL_WIDTH = sh1.a;

    public static or0 width(Modifier modifier, float width) {
        return sh1.j(modifier, width);
    }

    public static or0 height(Modifier modifier, float height) {
        return sh1.c(modifier, height);
    }

    /** At most maxWidth wide (defaults bit 0: no smallest width). */
    public static or0 widthIn(Modifier modifier, float maxWidth, int defaults) {
        return sh1.k(modifier, maxWidth, defaults);
    }
}
