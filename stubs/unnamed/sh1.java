/*
 * Stand-in: size modifiers (fill the width or the whole space, height, size, width, width at most);
 * kept as elements and not measured.
 */
package unnamed;

public final class sh1 {
    public static final or0 a = new or0("fillMaxWidth", 1.0f);
    public static final or0 c = new or0("fillMaxSize", 1.0f);

    public static or0 c(Modifier modifier, float height) {
        return lr0.a.c(modifier).c(new or0("height", height));
    }

    public static or0 f(Modifier modifier, float size) {
        return lr0.a.c(modifier).c(new or0("size", size));
    }

    public static or0 j(Modifier modifier, float width) {
        return lr0.a.c(modifier).c(new or0("width", width));
    }

    /** widthIn(max = width); bit 0 of defaults: no smallest width. */
    public static or0 k(Modifier modifier, float width, int defaults) {
        return lr0.a.c(modifier).c(new or0("maxWidth", width));
    }
}
