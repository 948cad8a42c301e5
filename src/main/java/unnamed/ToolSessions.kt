/*
 * The single-picture and many-picture tools that EditorViewModel.applyEdit opens. Each loads its
 * pictures on the editor's scope when it opens, keeps what the user sets in snapshot state, and
 * renders its result for SaveTask.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/** Loads the picture into [picture], or a message into [error] when it can't be read; then runs [then] on it. */
private fun EditorViewModel.loadInto(source: SourceImage, picture: ObservableState<PixelBitmap?>, error: ObservableState<String?>,
        load: suspend () -> PixelBitmap, then: suspend (PixelBitmap) -> Unit = {}) {
    scope.launch {
        try {
            picture.value = load()
            then(picture.value!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: OutOfMemoryError) {
            error.value = "The picture is too large for this phone's memory. Try a smaller picture."
        } catch (e: Exception) {
            error.value = "“" + source.name + "” can't be read as a picture."
        }
    }
}

/** Crop & straighten: the page's corners, found or moved, and its look. */
class CropSession(@JvmField val editor: EditorViewModel, @JvmField val source: SourceImage, @JvmField val listener: PageArchive) {
    @JvmField val picture = newState<PixelBitmap?>(null)
    @JvmField val error = newState<String?>(null)
    @JvmField val corners = newState(Polygon.DEFAULT)
    @JvmField val look = newState(editor.host.settingsState.value.pageLook)
    @JvmField val preview = newState<PreviewImage?>(null)
    /** The PDF page this picture was opened from, which Use in PDF replaces; null for a picture of its own. */
    @JvmField var pageId: Long? = null
    val owner: EditorViewModel get() = editor

    init {
        // The picture at most 2048 pixels a side, its preview, and its page edges when the options find them (MultiStepCoroutine's body 1).
        editor.scope.launch(block = MultiStepCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** Finds the page edges of the picture, in the background. */
    fun render(findEdges: Boolean) {
        val image = picture.value ?: return
        if (findEdges) editor.scope.launch { findCorners(image)?.let { corners.value = it } }
    }

    /** The page's corners found in the picture (DocumentScanTask's mode 3); null when none stand out. */
    suspend fun findCorners(image: PixelBitmap): Polygon? =
        withContext(Dispatchers.Default, DocumentScanTask(image, this, null, 3) as suspend CoroutineScope.() -> Any?) as Polygon?
}

/** What the result of Resize & convert comes to: its size in pixels and bytes, its quality, whether it fits the largest file size. */
data class SizeInfo(@JvmField val width: Int, @JvmField val height: Int, @JvmField val bytes: Long, @JvmField val quality: Int?, @JvmField val fits: Boolean)

/**
 * Resize & convert: the new size (a percentage, the longest side, or width and height), turn and
 * mirror, format, quality and largest file size. Each change works the result out again on the
 * editor's scope: lastInfo tells its size, error holds its picture, cancelled shows the original.
 */
class ResizeSession(@JvmField val editor: EditorViewModel, @JvmField val sources: List<SourceImage>) {
    @JvmField val picture = newState<PixelBitmap?>(null)
    /** A message when the picture can't be read. */
    @JvmField val pendingSize = newState<String?>(null)
    @JvmField val maxSide = SnapshotMutableStateImpl(2048)
    @JvmField val scaleMode = SnapshotMutableStateImpl(ScaleMode.LongestSide)
    @JvmField val percent = newState(50)
    @JvmField val targetWidth = newState(1920)
    @JvmField val targetHeight = newState(1080)
    @JvmField val keepAspect = newState(true)
    @JvmField val turns = newState(0)
    @JvmField val flipHorizontal = newState(false)
    @JvmField val flipVertical = newState(false)
    @JvmField val format = newState(editor.host.settingsState.value.format)
    @JvmField val quality = newState(editor.host.settingsState.value.quality)
    @JvmField val maxSizeKb = SnapshotMutableStateImpl<Int?>(null)
    @JvmField val lastInfo = SnapshotMutableStateImpl<SizeInfo?>(null)
    /** The result's picture. */
    @JvmField val error = newState<PreviewImage?>(null)
    /** True while the original is shown in place of the result. */
    @JvmField val cancelled = newState(false)
    @JvmField val busy = newState(true)
    @JvmField val calculating = newState(false)
    @JvmField val images = sources
    @JvmField val appContext = editor
    private var info: PictureInfo? = null
    /** The working out of the result: a new one cancels the one still running. */
    private val mutation = MutationHolder()
    /** The picture that the result is worked out from, once loaded. */
    val primaryState get() = picture
    /** The source whose date the result keeps. */
    @JvmField val secondaryState = newState<SourceImage?>(sources.first())
    /** The picture's size as its header tells it, and a preview of it, both read first (PhotoLoadCoroutine's kind 3). */
    @JvmField val sizeState = newState<SizePair<Int, Int>?>(null)
    @JvmField val image = newState<PixelBitmap?>(null)

    val owner: EditorViewModel get() = editor

    init {
        // The header's size and the preview come first, then the picture that the result is made from (MultiStepCoroutine's body 8).
        editor.scope.launch {
            PhotoLoadCoroutine(this@ResizeSession, 3)(this)
            editor.loadInto(sources.first(), picture, pendingSize, { (MultiStepCoroutine(this@ResizeSession, null, 8) as suspend (Any?) -> Any?)(null) as PixelBitmap }) { image ->
                info = PictureInfo(image.width, image.height, editor.store.readImageData(sources.first())?.size?.toLong(), sources.first().mime, ArrayList<Any?>())
                targetWidth.value = image.width
                targetHeight.value = image.height
                busy.value = false
                update()
            }
        }
    }

    /** What the screen shows: the preview, or the picture once loaded when there is none. */
    fun getLoadedSize(): PixelBitmap? = image.value ?: picture.value
    fun getRotation(): Int = turns.value
    fun getQuality(): Int = percent.value
    fun getTargetWidth(): Int = targetWidth.value
    fun getFormat(): ImageFormat = format.value
    fun getDensityScale(): Int = quality.value
    fun hasMultipleImages(): Boolean = sources.size > 1
    fun getCropBounds(): PictureInfo? = info

    /** The picture's size once turned. */
    fun getCropSize(): SizePair<Int, Int>? = picture.value?.let { if (turns.value % 2 == 0) SizePair(it.width, it.height) else SizePair(it.height, it.width) }

    fun applyTransforms(image: PixelBitmap): PixelBitmap {
        var out = image.rotate(turns.value)
        if (flipHorizontal.value) out = out.mirror(true)
        if (flipVertical.value) out = out.mirror(false)
        return out
    }

    /** The new size for a picture of this size. */
    fun newSize(width: Int, height: Int): SizePair<Int, Int> {
        val scale = when (scaleMode.value) {
            ScaleMode.Percent -> percent.value / 100.0
            ScaleMode.LongestSide -> minOf(1.0, maxSide.value.toDouble() / maxOf(width, height))
            ScaleMode.Exact -> if (keepAspect.value) minOf(targetWidth.value.toDouble() / width, targetHeight.value.toDouble() / height)
                else return SizePair(targetWidth.value, targetHeight.value)
        }
        return SizePair((width * scale).roundToInt().coerceAtLeast(1), (height * scale).roundToInt().coerceAtLeast(1))
    }

    /** The picture turned, mirrored and brought to the new size. */
    fun render(source: PixelBitmap? = picture.value): PixelBitmap? {
        val image = applyTransforms(source ?: return null)
        val size = newSize(image.width, image.height)
        return Support.resize(image, size.e, size.f, DecodeOptions.DEFAULT)
    }

    /**
     * The result: encoded at the chosen quality or, with a largest file size, at the best quality
     * that fits, made smaller while even the lowest doesn't; the smallest result when nothing fits.
     */
    suspend fun encodeResult(source: PixelBitmap? = picture.value, original: SourceImage? = sources.first()): Triple<PixelBitmap, ByteArray, SizeInfo>? {
        var image = render(source) ?: return null
        val format = format.value
        val limit = maxSizeKb.value?.let { it * 1000L }
        suspend fun encode(bitmap: PixelBitmap, q: Int) = editor.export(bitmap, format, q, original) as ByteArray
        if (limit == null) {
            val bytes = encode(image, quality.value)
            return Triple(image, bytes, SizeInfo(image.width, image.height, bytes.size.toLong(), if (format.supportsQuality) quality.value else null, true))
        }
        while (true) {
            var best: Pair<Int, ByteArray>? = null
            var smallest: Pair<Int, ByteArray>
            if (format.supportsQuality) {
                var low = 10
                var high = 100
                smallest = 10 to encode(image, 10)
                while (low <= high) {
                    val mid = (low + high) / 2
                    val bytes = if (mid == 10) smallest.second else encode(image, mid)
                    if (bytes.size <= limit) { best = mid to bytes; low = mid + 1 } else high = mid - 1
                }
            } else {
                smallest = 100 to encode(image, 100)
                if (smallest.second.size <= limit) best = smallest
            }
            val q = if (format.supportsQuality) (best ?: smallest).first else null
            val found = best ?: smallest
            if (best != null || maxOf(image.width, image.height) <= 16)
                return Triple(image, found.second, SizeInfo(image.width, image.height, found.second.size.toLong(), q, best != null))
            image = shrink(image)
        }
    }

    /** [image] at 80 percent of its sides (DocumentScanTask's mode 6), on the editor's pool. */
    suspend fun shrink(image: PixelBitmap): PixelBitmap =
        withContext(Dispatchers.Default, DocumentScanTask(image, this, null, 6) as suspend CoroutineScope.() -> Any?) as PixelBitmap

    /** The loaded first picture, which savePictures reuses. */
    val cachedSize: PixelBitmap? get() = picture.value

    /** [pixels] (a loaded picture or its file's bytes) as the result is saved, the date not yet kept. */
    suspend fun compressToLimit(pixels: Any?): Pair<SizeInfo, ByteArray> =
        encodeResult(pixels as? PixelBitmap ?: editor.host.decodeBytes(pixels as ByteArray), null)!!.let { it.third to it.second }

    /** Works the result out again after a change. */
    fun update() {
        if (picture.value == null) return
        editor.scope.launch {
            MutateCoroutine(mutation) {
                calculating.value = true
                try {
                    @Suppress("UNCHECKED_CAST")
                    val result = SuspendDispatchBlock(this@ResizeSession, null, 1).run() as Triple<PixelBitmap, ByteArray, SizeInfo>?
                    val (image, _, info) = result ?: return@MutateCoroutine
                    error.value = editor.host.toBitmap(image)
                    lastInfo.value = info
                } finally {
                    calculating.value = false
                }
            }(this)
        }
    }

    /** Saves the result into a chosen file, or shares it. */
    fun save(share: Boolean) {
        editor.scope.launch {
            if (!share && hasMultipleImages()) return@launch savePictures(Logger(), editor.host.settingsState.value.keepDate)
            // One picture is saved by PictureLoadCoroutine's mode 0, its date kept when the option is on.
            if (!share) return@launch (PictureLoadCoroutine(this@ResizeSession, sources.first(), null) as suspend Logger.() -> Any?)(Logger()).let {}
            // Shared through SaveImageTask into a box that DocumentScanTask's mode 7 writes out.
            val holder = ComposeState()
            SaveImageTask(Logger(), this@ResizeSession, sources.first(), editor.host.settingsState.value.keepDate).run(holder)
            val format = format.value
            val name = fileNameWithExtension(sources.first().name, format.extension)
            val scope = this
            editor.host.shareFile(name, format.mimeType) { sink -> (DocumentScanTask(FileBytesSink { sink(it) }, holder, null, 7) as suspend CoroutineScope.() -> Any?)(scope) }
        }
    }

    companion object {
        /** The formats a result is saved in. */
        @JvmField val formats = ImageFormat.ENTRIES
        /** Longest sides offered in one tap, in pixels. */
        @JvmField val widthSteps = listOf(640, 1024, 1280, 1600, 2048, 3840)
        /** Largest file sizes offered in one tap, in KB. */
        @JvmField val scaleSteps = listOf(100, 200, 500, 1000, 2000)
    }
}

/** [name] with its extension replaced by [extension]. */
fun fileNameWithExtension(name: String, extension: String): String = name.substringBeforeLast('.') + "." + extension
