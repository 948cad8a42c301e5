/*
 * Stand-in: padding modifiers; they are kept as elements and not measured.
 */
package unnamed;

public final class Paddings {
    /** Horizontal and vertical padding (bit 0 of defaults: no horizontal padding). */
    public static or0 symmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return lr0.a.c(modifier).c(new or0("padding", new float[] {(defaults & 1) != 0 ? 0 : horizontal, vertical}));
    }

    public static or0 all(Modifier modifier, float padding) {
        return lr0.a.c(modifier).c(new or0("padding", new float[] {padding, padding}));
    }
}
