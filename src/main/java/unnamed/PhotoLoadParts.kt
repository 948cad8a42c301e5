/*
 * What PhotoLoadCoroutine's kinds run on: the frame callback that kind 0 waits one frame with, the
 * source of a text field's handwriting requests, a text cursor's blink state (kind 1, started by
 * DocumentScanTask's mode 4), the mouse wheel whose deltas kind 2 pumps, the flow that kind 4
 * collects into a state, and the Resize & convert session as kind 3 loads it: the header's size first, then a
 * preview of the picture, or a message when it can't be read.
 */
package unnamed

import android.util.Size
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import kotlin.math.abs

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

/** A text cursor's blink: its alpha, whether it blinks, and the running blink job, which a new one replaces. */
open class TimerHolder(@JvmField val animate: Boolean) {
    @JvmField val ref = AtomicReference<Job?>(null)
    @JvmField val alpha = mutableFloatStateOf(0f)
}

/**
 * A mouse wheel's scroll (WheelScroller): its deltas, handed one by one to process with the gap that
 * is scrolled at once and the speed in pixels a millisecond; target is the axis scrolled along.
 */
interface ScaleLoader {
    val events: Channel<Any?>
    val density: Density
    val target: Any?
    var current: Any?
    /** The scale that MultiStepCoroutine's body 5 springs back to 0. */
    val scale: Any?

    suspend fun process(target: Any?, event: Any?, threshold: Float, speed: Float)

    /** Scrolls scope by delta along the axis; what it took. */
    fun awaitIdle(scope: ScrollScope, delta: Float): Float {
        val axis = target as ScrollAxisLogic
        return axis.axisValue(axis.reverseIfNeeded(scope.scrollBy(1, axis.reverseOffset(axis.toOffset(delta)))))
    }

    companion object {
        /**
         * Waits up to timeoutMillis for the wheel's next deltas: true when they came and move half a
         * pixel or more, then the delta, the target along axis and a new state at 0 follow them.
         */
        suspend fun awaitReleased(loader: ScaleLoader, delta: Ref.ObjectRef<Offset>, target: Ref.FloatRef, axis: ScrollAxisLogic, state: Ref.ObjectRef<AnimationRunState>, timeoutMillis: Long): Boolean {
            if (timeoutMillis < 0) return false
            val next = withTimeoutOrNull(timeoutMillis) { takeQueued(loader, loader.events.receive() as Offset) } ?: return false
            delta.element = next
            target.element = axis.axisValue(axis.reverseIfNeeded(next.packedValue))
            state.element = AnimationRunState(0f, AnimationVector1D(0f))
            return abs(target.element) >= 0.5f
        }

        /** first with every delta already queued added to it. */
        fun takeQueued(loader: ScaleLoader, first: Offset): Offset {
            var sum = first
            while (true) sum += (loader.events.tryReceive().getOrNull() ?: return sum) as Offset
        }
    }
}

/** [dp] in pixels. */
fun Density.toPx(dp: Float): Float = dp * density

/** The picture's size as its header tells it, and its preview, as kind 3 loads them. */
val ResizeSession.size: Size? get() = sizeState.value?.let { Size(it.e, it.f) }
val ResizeSession.services: EditorViewModel get() = editor
val EditorViewModel.decoder: ImageEncoder get() = host
val ResizeSession.pictures: List<SourceImage> get() = sources
val ResizeSession.width get() = targetWidth
val ResizeSession.height get() = targetHeight

/** The picture's pixels, made smaller to fit [maxPixels] and [maxDimension]. */
suspend fun ImageEncoder.decode(image: RasterImage, maxPixels: Long, maxDimension: Int): PixelBitmap = loadPixels(image, maxPixels, maxDimension)
