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
        then: suspend (PixelBitmap) -> Unit = {}) {
    scope.launch {
        try {
            picture.value = host.loadPixels(source)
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
class CropSession(@JvmField val editor: EditorViewModel, @JvmField val source: SourceImage, @JvmField val listener: EditListener) {
    @JvmField val picture = newState<PixelBitmap?>(null)
    @JvmField val error = newState<String?>(null)
    @JvmField val corners = newState(Polygon.DEFAULT)
    @JvmField val look = newState(editor.host.settingsState.value.pageLook)

    init {
        editor.loadInto(source, picture, error) { image ->
            if (editor.host.settingsState.value.autoDetect) findCorners(image)?.let { corners.value = it }
        }
    }

    /** The page's corners found in the picture (DocumentScanTask's mode 3); null when none stand out. */
    suspend fun findCorners(image: PixelBitmap): Polygon? =
        withContext(Dispatchers.Default, DocumentScanTask(image, this, null, 3) as suspend CoroutineScope.() -> Any?) as Polygon?

    /** The picture cut to the corners' bounds. */
    fun render(): PixelBitmap? {
        val image = picture.value ?: return null
        val quad = corners.value
        val xs = (0 until 4).map { quad.pointX(it) * image.width }
        val ys = (0 until 4).map { quad.pointY(it) * image.height }
        val left = xs.min().roundToInt().coerceIn(0, image.width - 1)
        val top = ys.min().roundToInt().coerceIn(0, image.height - 1)
        val width = (xs.max().roundToInt() - left).coerceIn(1, image.width - left)
        val height = (ys.max().roundToInt() - top).coerceIn(1, image.height - top)
        val out = IntArray(width * height)
        for (y in 0 until height) System.arraycopy(image.pixels, (top + y) * image.width + left, out, y * width, width)
        return PixelBitmap(width, height, out)
    }
}

/** Resize & convert: the longest side the pictures are brought to. */
class ResizeSession(@JvmField val editor: EditorViewModel, @JvmField val sources: List<SourceImage>) {
    @JvmField val picture = newState<PixelBitmap?>(null)
    @JvmField val error = newState<String?>(null)
    @JvmField val longestSide = newState(2048)

    init {
        editor.loadInto(sources.first(), picture, error)
    }

    /** The first picture with its longest side brought down to [longestSide], keeping its shape. */
    fun render(): PixelBitmap? {
        val image = picture.value ?: return null
        val scale = minOf(1.0, longestSide.value.toDouble() / maxOf(image.width, image.height))
        return Support.resize(image, (image.width * scale).roundToInt().coerceAtLeast(1),
            (image.height * scale).roundToInt().coerceAtLeast(1), DecodeOptions.DEFAULT)
    }
}
