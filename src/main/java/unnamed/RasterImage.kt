/*
 * Pictures as they come into the app and go out of it: a picked, shared or photographed file
 * (its uri as text, display name and mime type), each import of them, the outcome of a save, and
 * a picture ready to show.
 */
package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.Serializable

/** A picture's source as the loaders read it: path is its uri as text. */
open class Dispatcher(@JvmField val path: String) : Serializable {
    /** Opened as a file, page by page (a PDF), without reading it first. */
    open fun isFileUri() = false

    /** Opened by the media reader (a video), without reading it first. */
    open fun isContentUri() = false
}

data class PageItem(val uri: String, @JvmField val name: String, @JvmField val mime: String?) : Dispatcher(uri) {
    /** A GIF or a PDF opens in the frames tool. */
    fun isFrame() = mime == "image/gif" || mime == "application/pdf"

    fun isVideo() = mime?.startsWith("video/") == true

    override fun isFileUri() = mime == "application/pdf"

    override fun isContentUri() = isVideo()
}

typealias RasterImage = PageItem
typealias SourceImage = PageItem

/** One import of shared or opened files; id tells two imports of the same files apart. */
data class PageSet(val id: Long, @JvmField val pages: List<PageItem>)

typealias ImageState = PageSet

/** Saved, Cancelled (the user left the save screen) or Failed; shown by showSaveResult. */
enum class ExportResult { Saved, Cancelled, Failed }

typealias SaveResult = ExportResult

typealias RenderedImage = PixelBitmap

class PreviewImage(@JvmField val bitmap: Bitmap)

/** Encodes packed ARGB pixels; quality is ignored for PNG. */
fun encodeToBytes(bitmap: PixelBitmap, format: ImageFormat, quality: Int): ByteArray {
    val image = Bitmap.createBitmap(bitmap.pixels, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val compress = when (format) {
        ImageFormat.Jpeg -> Bitmap.CompressFormat.JPEG
        ImageFormat.Png -> Bitmap.CompressFormat.PNG
        ImageFormat.Webp -> Bitmap.CompressFormat.WEBP_LOSSY
    }
    val out = ByteArrayOutputStream()
    try {
        check(image.compress(compress, quality.coerceIn(0, 100), out)) { "The picture could not be encoded." }
    } finally {
        image.recycle()
    }
    return out.toByteArray()
}
