/*
 * What BackgroundTask's kinds work on: the frames browser's wait for the shown frame (kind 1), a
 * picture opened at preview size (kind 0), a gallery entry's info and thumbnail (kind 2), an export
 * encoded and saved (kind 3), a block run after a hook (kind 4) and a job between hooks (kind 5).
 */
package unnamed

import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope

/** Kind 3: the frame the browser shows. */
class CounterFrameSource(@JvmField val counter: Counter, @JvmField val kind: Byte) : () -> Int {
    override fun invoke(): Int = counter.currentFrame()
}

/** Whether the shown frame is [index]. */
class FrameIndexMatch(@JvmField val index: Int) : suspend (Int) -> Boolean {
    override suspend fun invoke(shown: Int): Boolean = shown == index
}

val EditorViewModel.store: ImageEncoder get() = host

suspend fun ImageEncoder.decodeBitmap(image: RasterImage, maxPixels: Long, maxDimension: Int): PixelBitmap = loadPixels(image, maxPixels, maxDimension)

fun ImageEncoder.createPreview(bitmap: PixelBitmap): PreviewImage = toBitmap(bitmap)

suspend fun ImageEncoder.save(fileName: String, mimeType: String, write: suspend ((ByteArray) -> Unit) -> Unit): ExportResult = saveDocument(fileName, mimeType, write)

/** One picture opened at preview size: the picture, its size, and the preview that the page shows. */
class PictureLoad(@JvmField val repository: EditorViewModel, @JvmField val request: SourceImage) {
    @JvmField var result: PixelBitmap? = null
    @JvmField var details: PictureInfo? = null
    @JvmField val preview = newState<PreviewImage?>(null)
    @JvmField val pageState = newState<PreviewImage?>(null)
    @JvmField val error = newState<String?>(null)
}

/** Kind 0: the decoded picture's size. */
class DecodeWork(@JvmField val image: PixelBitmap, @JvmField val kind: Byte) : suspend (CoroutineScope) -> PictureInfo {
    override suspend fun invoke(scope: CoroutineScope): PictureInfo = PictureInfo(image.width, image.height, null, null, ArrayList<Any?>())
}

/** A picture's size, bytes and type, read from its header. */
class ImageInfoWork(@JvmField val store: ImageEncoder, @JvmField val request: RasterImage) : suspend (CoroutineScope) -> PictureInfo? {
    override suspend fun invoke(scope: CoroutineScope): PictureInfo? {
        val bytes = store.readImageData(request) ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        return PictureInfo(bounds.outWidth, bounds.outHeight, bytes.size.toLong(), bounds.outMimeType ?: request.mime, ArrayList<Any?>())
    }
}

/** A picture in a gallery: its info and thumbnail once loaded, or failed. */
class GalleryItem(@JvmField val source: SourceImage) {
    @JvmField val info = newState<PictureInfo?>(null)
    @JvmField val thumbnail = newState<PixelBitmap?>(null)
    @JvmField val failed = newState(false)
    fun request(): SourceImage = source
}

/** Writes [bytes] out. */
class ByteWriteWork(@JvmField val bytes: ByteArray, @JvmField val kind: Byte) : suspend ((ByteArray) -> Unit) -> Unit {
    override suspend fun invoke(write: (ByteArray) -> Unit) = write(bytes)
}

/** The format and quality an export is encoded in. */
class ExportRequest(@JvmField val format: ImageFormat, @JvmField val quality: Int)

/** Exports [source]: loads it and saves it under its own name. */
class ImageExporter(@JvmField val repository: EditorViewModel, @JvmField val source: SourceImage) {
    suspend fun load(progress: ProgressScope): PixelBitmap = repository.store.loadPixels(source)
    fun baseName(): String = source.name.substringBeforeLast('.')
}

/** Kind 4's hook, run before the block. */
fun interface PreBlockHook {
    fun w()
}

/** A job's hooks: before runs first, after always last. */
class ScheduledJob(@JvmField val before: Runnable?, @JvmField val after: Runnable?)

fun interface JobStep {
    suspend fun execute(job: ScheduledJob)
}
