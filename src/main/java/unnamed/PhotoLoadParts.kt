/*
 * What PhotoLoadCoroutine's kinds run on: the frame callback that kind 0 waits one frame with, the
 * source of a text field's handwriting requests, a text cursor's blink state (kind 1, started by
 * DocumentScanTask's mode 4), the pointer-event pump of kind 2, the flow that kind 4 collects into
 * a state, and the Resize & convert session as kind 3 loads it: the header's size first, then a
 * preview of the picture, or a message when it can't be read.
 */
package unnamed

import android.util.Size
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.unit.Density
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/** The frame callback that only waits for the frame. */
class FrameAction(@JvmField val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}

/** Hands the frame time to [action]. */
class TimestampSampler(private val action: (Long) -> Unit, @JvmField val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = action(frameTimeNanos)
}

/** The flow of a text field's handwriting requests that the state holds; null when it takes none. */
@Suppress("UNCHECKED_CAST")
fun StateSource.stateFlow(): Flow<Any?>? = value as Flow<Any?>?

typealias PictureHandle = InputSession

/** A text cursor's blink: its alpha, whether it blinks, and the running blink job, which a new one replaces. */
class TimerHolder(@JvmField val animate: Boolean) {
    @JvmField val ref = AtomicReference<Job?>(null)
    @JvmField val alpha = mutableFloatStateOf(0f)
}

/** A gesture's pointer events, handed one by one to process with its touch slop and least distance. */
interface ScaleLoader {
    val events: Channel<Any?>
    val density: Density
    val target: Any?
    var current: Any?
    /** The scale that MultiStepCoroutine's body 5 springs back to 0. */
    val scale: Any?

    fun process(target: Any?, event: Any?, touchSlop: Float, minDistance: Float)
}

/** [dp] in pixels. */
fun Density.toPx(dp: Float): Float = dp * density

typealias PictureSaver2 = Flow<Any?>

/** The picture's size as its header tells it, and its preview, as kind 3 loads them. */
val ResizeSession.size: Size? get() = sizeState.value?.let { Size(it.e, it.f) }
val ResizeSession.services: EditorViewModel get() = editor
val EditorViewModel.decoder: ImageEncoder get() = host
val ResizeSession.pictures: List<SourceImage> get() = sources
val ResizeSession.width get() = targetWidth
val ResizeSession.height get() = targetHeight

/** The picture's pixels, made smaller to fit [maxPixels] and [maxDimension]. */
suspend fun ImageEncoder.decode(image: RasterImage, maxPixels: Long, maxDimension: Int): PixelBitmap = loadPixels(image, maxPixels, maxDimension)
