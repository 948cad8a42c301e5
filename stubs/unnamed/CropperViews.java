/*
 * Stand-in: the text context menu area under another name; SharedUtils.cropperContent does the work.
 */
package unnamed;

public final class CropperViews {
    public static void compactContent(Cropper manager, ContentLambda content, Composer composer, int changed) {
        SharedUtils.cropperContent(manager, content, composer, changed);
    }
}
