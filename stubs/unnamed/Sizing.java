/*
 * Stand-in: size modifiers; they are kept as elements and not measured.
 */
package unnamed;

public final class Sizing {
    public static final or0 FILL_WIDTH = new or0("fillWidth", 1.0f);

    public static or0 width(Modifier modifier, float width) {
        return lr0.a.c(modifier).c(new or0("width", width));
    }

    public static or0 height(Modifier modifier, float height) {
        return lr0.a.c(modifier).c(new or0("height", height));
    }

    /** At most maxWidth wide (defaults bit 0: no smallest width). */
    public static or0 widthIn(Modifier modifier, float maxWidth, int defaults) {
        return lr0.a.c(modifier).c(new or0("widthIn", maxWidth));
    }
}
