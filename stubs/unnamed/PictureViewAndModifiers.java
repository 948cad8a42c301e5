/*
 * Stand-in: the picture view of the editor screens (a node telling the picture's size, tapped to
 * run onTap, held through onHold: true while a finger stays down, false when it lifts), the
 * background modifier, the previous and next icons (a word each), and Math.round for doubles.
 */
package unnamed;

public final class PictureViewAndModifiers {
    public static final Function2Adapter PREVIOUS_ICON = BuildersAndHomeScreen.icon("Previous");
    public static final Function2Adapter NEXT_ICON = BuildersAndHomeScreen.icon("Next");

    public static void pictureView(PreviewImage picture, Modifier modifier, Object contentScale, Integer sourceWidth, Function1Adapter onHold, Function0Adapter onTap, boolean zoomed, boolean fill, Composer composer, int changed, int defaults) {
        ModifierChain node = ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier);
        if (onTap != null) node = node.c(new ModifierChain("tap", onTap));
        if (onHold != null) node = node.c(new ModifierChain("valueChange", onHold));
        composer.startNode(node).text = "Picture " + picture.bitmap.getWidth() + " × " + picture.bitmap.getHeight();
        composer.p(true);
    }

    public static ModifierChain background(Modifier modifier, long color, Object shape) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("background", color));
    }

    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    /** A modifier that hands the node's size to block when it is laid out (onSizeChanged); nothing is measured here. */
    public static ModifierChain onSizeChanged(Modifier modifier, Function1Adapter block) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("sizeChanged", block));
    }
}
