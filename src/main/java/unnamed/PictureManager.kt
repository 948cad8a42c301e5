/*
 * ImageEncoder as the loaders and option screens name it: the activity, the work and shared
 * cache folders, and the ways of opening a picture's data.
 */
package unnamed

import android.graphics.ImageDecoder
import android.net.Uri
import com.picturetools.app.MainActivity
import java.io.File
import java.io.InputStream

abstract class PictureManager(@JvmField val activity: MainActivity) {
    @JvmField val sharedDir = File(activity.cacheDir, "shared")
    @JvmField val workDir = File(activity.cacheDir, "work")

    abstract fun openInputStream(uri: Uri): InputStream?

    abstract fun createImageSource(image: RasterImage): ImageDecoder.Source

    abstract fun resolveSource(uri: Uri, fallbackMime: String?): RasterImage

    fun openInputStream2(uri: Uri): InputStream? = openInputStream(uri)
}

/** Kept by ImageEncoder for its activity's lifetime. */
class EncoderCallback(@JvmField val encoder: ImageEncoder)
