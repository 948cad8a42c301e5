/*
 * What ViewSuspendLambda's bodies run on. Text fields: a snapshot flow of a state collected into a
 * field (TextFieldCollector keeps each layout in the TextLayoutHolder and tells the input
 * controller), and the box of the cursor that a BringIntoViewTarget scrolls into view. Gestures:
 * forEachGesture runs a gesture loop for one gesture after another; GestureLoop and TapGestureLoop
 * are passes of the tap detector (TapGestureDetector.g) with a PressGestureScope (PressGestureScope), TapGestureLoop with
 * double taps.
 * Scrolls: a DragController queues scroll deltas (ScrollDelta) with their velocity trackers, and
 * its scroll logic turns a delta into an offset along its axis. Kotlin's Nothing value error is
 * NothingValueException.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import android.text.TextPaint
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.isSpecified
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias StateSource = State<Any?>

typealias VelocityAxisTracker = VelocityTracker1D

/** Reads the state; kind is fixed by its caller. */
class StateReader(private val source: StateSource, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = source.value
}

/** A flow collected in continuation-passing form. */
class CollectableFlow(private val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}

object FlowFactory {
    fun snapshotFlow(block: () -> Any?): CollectableFlow = CollectableFlow(androidx.compose.runtime.snapshotFlow(block))
}

class TextValueHolder(var value: TextFieldValue)

/** The input session of a field, told of each new layout of its value. */
fun interface TextInputController {
    fun updateLayout(value: TextFieldValue, layout: Any?)
}

/** Keeps each layout in state and hands it on to the controller (with the field's value) and the callback. */
class TextFieldCollector(
    private val state: TextLayoutHolder,
    private val value: TextValueHolder?,
    private val controller: TextInputController?,
    private val callback: ((Any?) -> Unit)?,
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.layout = value
        if (this.value != null) controller?.updateLayout(this.value.value, value)
        callback?.invoke(value)
    }
}

object JobSupport {
    /** Drops the field's layout. */
    fun dispose(state: TextLayoutHolder) {
        state.layout = null
    }

    fun jobOf(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.Job = context[kotlinx.coroutines.Job]!!
}

/** What the field's text is measured with. */
class TextMeasureSpec(val style: TextStyle, val density: Density, val fontResolver: FontFamily.Resolver?)

object TextSizing {
    /** The size of one line of the style's text, packed (width high, height low); a line is as high as the font's ascent to descent. */
    fun defaultSize(style: TextStyle, density: Density, fontResolver: FontFamily.Resolver?): Long {
        val paint = TextPaint()
        if (style.fontSize.isSpecified) paint.textSize = with(density) { style.fontSize.toPx() }
        val metrics = paint.fontMetrics
        val height = ceil(metrics.descent - metrics.ascent).toLong()
        val width = ceil(paint.measureText("H")).toLong()
        return (width shl 32) or height
    }
}

/** A laid-out text: its input and the box of each character. */
class LaidOutText(val input: LayoutInput, private val boxes: List<Rect>) {
    class LayoutInput(val annotatedText: AnnotatedString)

    fun boundingBox(offset: Int): Rect = boxes[offset]
}

open class LayoutResultHolder(var value: LaidOutText)

/** Maps an offset of the field's text to one of the text as it is shown. */
fun interface OffsetMapper {
    fun toTransformed(offset: Int): Int
}

typealias Bounds = Rect

/** A box whose bottom is a whole number of pixels. */
fun Bounds(left: Float, top: Float, right: Float, bottom: Int): Rect = Rect(left, top, right, bottom.toFloat())

abstract class BringIntoViewTarget {
    /** Scrolls so that bounds show. */
    abstract suspend fun show(bounds: Rect)

    /** show in continuation-passing form. */
    fun bringIntoView(bounds: Rect, continuation: Continuation<Any?>): Any? =
        suspend { show(bounds) }.startCoroutineUninterceptedOrReturn(continuation)
}

fun TextRanges.end(range: TextRange): Int = range.end

object Gestures {
    @JvmStatic
    fun throwOnFailure(result: Any?) = Results.throwOnFailure(result)

    /** Runs block for one gesture after another, each time once every pointer is up. */
    fun forEachGesture(scope: AwaitPointerEventScope, block: suspend (AwaitPointerEventScope) -> Unit, continuation: Continuation<Any?>): Any? =
        suspend {
            while (true) {
                block(scope)
                while (scope.currentEvent.changes.any { it.pressed }) scope.awaitPointerEvent()
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}

/** One pass of the tap detector (TapGestureDetector.g): a press through pressScope and onPress, then a tap. */
fun GestureLoop(scope: CoroutineScope, onTap: Function1Adapter?, onPress: Function3Adapter?, pressScope: PressGestureScope?, completion: Continuation<Any?>?): suspend (AwaitPointerEventScope) -> Unit =
    { TapGestureDetector.g(it, scope, pressScope ?: PressGestureScope(it), null, onPress, onTap) }

/** One pass of the tap detector (TapGestureDetector.g) that tells a second tap within the double-tap time to onDoubleTap. */
fun TapGestureLoop(scope: CoroutineScope, pressScope: PressGestureScope, onDoubleTap: Function1Adapter?, onPress: Function3Adapter?, onTap: Function1Adapter?, completion: Continuation<Any?>?): suspend (AwaitPointerEventScope) -> Unit =
    { TapGestureDetector.g(it, scope, pressScope, onDoubleTap, onPress, onTap) }

/** A scroll delta, packed as an Offset, with its time; isFinished marks the last of a scroll. */
class ScrollDelta(val delta: Long, val time: Long, val isFinished: Boolean = false) {
    fun merge(next: ScrollDelta): ScrollDelta = ScrollDelta((Offset(delta) + Offset(next.delta)).packedValue, next.time, next.isFinished)
}

class VelocityTrackers {
    val xAxis = VelocityAxisTracker()
    val yAxis = VelocityAxisTracker()
}

fun VelocityAxisTracker.addPoint(value: Float, time: Long) = addDataPoint(time, value)

/** The scroll deltas queued for a scroll, the velocity they reach, and the axis they scroll along. */
class DragController(val scrollLogic: ScrollAxisLogic) {
    val events = Channel<ScrollDelta>(Channel.UNLIMITED)
    val velocity = VelocityTrackers()

    companion object {
        /** A delta already queued, or null. */
        fun pollEvent(events: Channel<ScrollDelta>): ScrollDelta? = events.tryReceive().getOrNull()
    }
}

/** Receives the next delta; kind is fixed by its caller. */
class ChannelReceive(private val events: Channel<ScrollDelta>, completion: Continuation<Any?>?, val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = events.receive()
}

/** Scrolls by the offset's part along the scope's axis (the other part is 0); what was consumed, on the same axis. */
@Suppress("UNUSED_PARAMETER")
fun ScrollScope.scrollBy(source: Int, offset: Long): Long {
    val delta = Offset(offset)
    val consumed = scrollBy(delta.x + delta.y)
    return (if (delta.x != 0f) Offset(consumed, 0f) else Offset(0f, consumed)).packedValue
}
