/*
 * Runs one of several suspend jobs chosen by the kind byte: kind 0 waits one frame, then collects
 * a state flow into a picture handle; kind 1 blinks an alpha value; kind 2 pumps events from a
 * loader's channel; kind 3 reads a picture's size and decodes it, turning failures into error
 * text; kind 4 collects from a saver; any other kind joins a job and then awaits. The context and
 * input fields are cast differently for each kind, so the kind given at construction must match
 * the objects passed in.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

class PhotoLoadCoroutine(
    private val context: Any?,
    private val input: Any?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {

    /**
     * Leaves context null, which fits only kinds that never read context, or kind 1, which treats
     * null as having no previous job.
     */
    constructor(input: Any?, kind: Byte) : this(null, input, kind)

    /** As DocumentScanTask's mode 4 starts kind 1: the completion is the launch's own. */
    constructor(context: Any?, input: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : this(context, input, kind)

    override suspend fun invoke(p1: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                withFrameNanos(TimestampSampler(FrameAction(11), 1))
                // A null flow ends the coroutine without collecting anything.
                val flow = (context as StateSource).stateFlow() ?: return
                flow.collect(SwitchedSuspendAction(input as InputSession, 1))
            }
            1 -> {
                val timer = input as TimerHolder
                val previous = context as Job?
                if (previous != null) {
                    // Cancelling and then joining lets the previous blinker's finally block set
                    // alpha to 0 before this one sets it to 1, so the two never write alpha at the
                    // same time.
                    previous.cancel(null)
                    previous.join()
                }
                try {
                    timer.alpha.floatValue = 1.0f
                    // When not animating, alpha stays at 1 until cancellation, and the finally
                    // block then hides it.
                    if (!timer.animate) {
                        awaitCancellation()
                    }
                    // Toggles between visible and hidden every 500 ms until cancelled.
                    while (true) {
                        delay(500L)
                        timer.alpha.floatValue = 0.0f
                        delay(500L)
                        timer.alpha.floatValue = 1.0f
                    }
                } finally {
                    timer.alpha.floatValue = 0.0f
                }
            }
            2 -> {
                val scope = p1 as CoroutineScope
                val loader = input as ScaleLoader
                try {
                    // Checked on every pass, so the loop stops after cancellation; receive also
                    // suspends until an event arrives.
                    while (scope.coroutineContext.isActive) {
                        val event = loader.events.receive()
                        loader.process(loader.target, event, loader.density.toPx(6.0f), loader.density.toPx(1.0f))
                    }
                } finally {
                    // Clears current on every exit, including cancellation.
                    loader.current = null
                }
            }
            3 -> {
                val loader = input as ResizeSession
                try {
                    // The size is published before the full decode, so the dimension state is
                    // filled in first.
                    val size = loader.services.decoder.readSize(loader.pictures.first())
                    loader.sizeState.value = size
                    val current = loader.size
                    if (current != null) {
                        val height = current.height
                        val width = current.width
                        val max = Math.max(width, height)
                        // The longest side is limited to 1920.
                        loader.maxSide.value = if (max > 1920) 1920 else max
                        loader.width.value = width
                        loader.height.value = height
                    }
                    loader.image.value = loader.services.decoder.decode(loader.pictures.first(), 1638400L, 1280)
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    loader.pendingSize.value = "\u201c" + loader.pictures.first().name + "\u201d can't be read as a picture."
                } catch (ex: OutOfMemoryError) {
                    loader.pendingSize.value = "The picture is too large for this phone's memory. Try a smaller picture."
                }
            }
            4 -> {
                (input as Flow<Any?>).collect(SwitchedSuspendAction(p1 as ScopeHolder, 4))
            }
            else -> {
                (context as Job).join()
                (input as PressGestureScope).awaitIdle()
            }
        }
    }
}
