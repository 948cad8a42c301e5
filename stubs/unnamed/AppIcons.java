/*
 * The app's icons, made on first use. Placeholder art: each is a solid square (VectorImage).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each field builds its labelled VectorImage once, on first read, through LazyKt.lazy's
 * synchronized default.
 */
public final class AppIcons {
    public static final Lazy<VectorImage> findEdges = icon("Find edges");
    public static final Lazy<VectorImage> whole = icon("Whole");
    public static final Lazy<VectorImage> editCorners = icon("Edit corners");
    public static final Lazy<VectorImage> choosePictures = icon("Choose pictures");
    public static final Lazy<VectorImage> takePhoto = icon("Take a photo");
    public static final Lazy<VectorImage> options = icon("Options");
    public static final Lazy<VectorImage> share = icon("Share");
    public static final Lazy<VectorImage> mirror = icon("Mirror");
    public static final Lazy<VectorImage> flip = icon("Flip");
    public static final Lazy<VectorImage> useInPdf = icon("Use in PDF");
    public static final Lazy<VectorImage> save = icon("Save");

    static Lazy<VectorImage> icon(String name) {
        return LazyKt.lazy(() -> new VectorImage(name));
    }
}
