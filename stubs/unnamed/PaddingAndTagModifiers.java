/*
 * Stand-in: padding modifiers; kept as elements and not measured.
 */
package unnamed;

public final class PaddingAndTagModifiers {
    /** Padding on each side; bit i of defaults gives side i (start, top, end, bottom) no padding. */
    public static ModifierChain padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        float[] sides = {start, top, end, bottom};
        for (int i = 0; i < 4; i++) if ((defaults & 1 << i) != 0) sides[i] = 0;
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("padding", sides));
    }

    /** Padding as a scaffold hands it to its content. */
    public static ModifierChain padding(Modifier modifier, PaddingValues padding) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("padding", padding));
    }

    /** The same padding on every side. */
    public static ModifierChain padding(Modifier modifier, float all) {
        return padding(modifier, all, all, all, all, 0);
    }

    /** Horizontal and vertical padding; bit i of defaults leaves out the given side (0 horizontal, 1 vertical). */
    public static ModifierChain padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, (defaults & 1) != 0 ? 0 : horizontal, (defaults & 2) != 0 ? 0 : vertical);
    }

    /** Horizontal and vertical padding. */
    public static ModifierChain padding(Modifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical, 0);
    }

    /** A tag that tests find the node by (testTag). */
    public static ModifierChain testTag(Modifier modifier, String tag) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("testTag", tag));
    }
}
