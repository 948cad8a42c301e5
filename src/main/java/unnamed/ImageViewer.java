/*
 * The picture viewer: a node holding the picture at its width in pixels and telling its size, as the
 * editor's picture view does; tapping it asks for the full-screen view.
 */
package unnamed;

public final class ImageViewer {
    public static void zoomableImage(PreviewImage image, Modifier modifier, Object description, Integer fullWidth, Object transform, Function0Adapter onOpen, boolean fill, boolean doubleTap, Composer composer, int changed, int defaults) {
        ModifierChain base = ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier).c(new ModifierChain("image", image.bitmap)).c(new ModifierChain("fullWidth", fullWidth));
        composer.startNode(onOpen == null ? base : base.c(new ModifierChain("tap", onOpen))).text = "Picture " + image.bitmap.getWidth() + " × " + image.bitmap.getHeight();
        composer.p(true);
    }
}
