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
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class PictureManager(@JvmField val activity: MainActivity) {
    @JvmField val sharedDir = File(activity.cacheDir, "shared")
    @JvmField val workDir = File(activity.cacheDir, "work")

    abstract fun openInputStream(uri: Uri): InputStream?

    abstract fun createImageSource(image: RasterImage): ImageDecoder.Source

    abstract fun resolveSource(uri: Uri, fallbackMime: String?): RasterImage

    fun openInputStream2(uri: Uri): InputStream? = openInputStream(uri)

    /** The frames of an animated picture, motion photo, video or PDF (ImageLoader's mode 0); null for a still picture. */
    suspend fun openFrames(request: Dispatcher): AnimatedSource? =
        withContext(Dispatchers.IO, ImageLoader(request, this, null) as suspend CoroutineScope.() -> Any?) as AnimatedSource?

    /** A picture's width and height, read from its header alone (ImageLoader's mode 1); null when unreadable. */
    @Suppress("UNCHECKED_CAST")
    suspend fun readSize(request: Dispatcher): SizePair<Int, Int>? =
        withContext(Dispatchers.IO, ImageLoader(this, request, null) as suspend CoroutineScope.() -> Any?) as SizePair<Int, Int>?

    /**
     * ImageEncoder.writeExportedBytes in the form compiled callers call it, ImageWriteContinuation
     * being its frame: write's bytes go into the document at uri.
     */
    @Suppress("UNCHECKED_CAST")
    fun writeImageToUri(uri: Uri?, write: Any?, continuation: Continuation<Any?>): Any? {
        val frame = (continuation as? ImageWriteContinuation)?.takeIf { it.bits and Int.MIN_VALUE != 0 }
            ?.also { it.bits -= Int.MIN_VALUE } ?: ImageWriteContinuation(this, continuation)
        if (frame.bits == 0) {
            frame.bits = 1
            frame.uri = uri
            return suspend { (this as ImageEncoder).writeExportedBytes(uri!!, write as suspend ((ByteArray) -> Unit) -> Unit) }
                .startCoroutineUninterceptedOrReturn(frame)
        }
        CoroutineUtils.throwOnFailure(frame.value)
        return frame.value
    }

    suspend fun writeImage(uri: Uri, write: suspend ((ByteArray) -> Unit) -> Unit): ExportResult =
        suspendCoroutineUninterceptedOrReturn<Any?> { writeImageToUri(uri, write, it) } as ExportResult
}

/**
 * The JPEG bytes with the source's capture date (DateTimeOriginal, also as DateTimeDigitized)
 * written into them by ExifDateSaver; the bytes as they are when the source has no date or anything fails.
 */
suspend fun PictureManager.embedSourceData(source: Dispatcher, bytes: ByteArray): ByteArray =
    withContext(Dispatchers.IO, ExifDateSaver(bytes, this, source, null, 0) as suspend CoroutineScope.() -> Any?) as ByteArray

/** Kept by ImageEncoder for its activity's lifetime. */
class EncoderCallback(@JvmField val encoder: ImageEncoder)
