/*
 * Stand-in: padding modifiers; kept as elements and not measured.
 */
package unnamed;

public final class ye0 {
    /** Padding on each side; bit i of defaults gives side i (start, top, end, bottom) no padding. */
    public static or0 s(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        float[] sides = {start, top, end, bottom};
        for (int i = 0; i < 4; i++) if ((defaults & 1 << i) != 0) sides[i] = 0;
        return lr0.a.c(modifier).c(new or0("padding", sides));
    }
}
