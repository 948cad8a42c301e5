/*
 * Stand-ins for the Compose pieces that a text field's cursor handle listens with
 * (ExifDateSaver's kind 1, CollectionCoroutine): the pointer-input scope, which gives each
 * gesture block a LayoutScope of its own and every event to all of them; the drag observer that
 * hears a handle's down, drag and up; and the small blocks that join them to the served gesture
 * detectors. A tap on the handle goes to the selection manager (Cropper, TextCut.kt).
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Compose's pointer-input scope: each awaitPointerEventScope block waits in a LayoutScope of its own. */
open class SessionContext(
    private val base: Density,
    override val viewConfiguration: ViewConfiguration,
    private val area: IntSize,
    private val timers: CoroutineScope,
) : PointerInputScope, Density by base {
    private val handlers = ArrayList<LayoutScope>()
    override val size: IntSize get() = area

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R {
        val handler = LayoutScope(base, viewConfiguration, area, timers)
        handlers += handler
        try {
            return LayoutScope.run(handler, block)
        } finally {
            handlers -= handler
        }
    }

    /** Gives event to every block waiting in this scope, pass by pass, as Compose does. */
    fun dispatch(event: PointerEvent) {
        for (pass in PointerEventPass.entries) for (handler in handlers.toList()) handler.dispatch(event, pass)
    }
}

/** The pointer-input scope as a text field's pointer input captures it. */
class Images(density: Density, viewConfiguration: ViewConfiguration, size: IntSize, timers: CoroutineScope) :
    SessionContext(density, viewConfiguration, size, timers)

/** Compose's TextDragObserver: what a handle hears of a finger on it. */
interface EventSink {
    fun onDown(point: Offset)
    fun onUp()
    fun onStart(startPoint: Offset)
    fun onDrag(delta: Offset)
    fun onStop()
    fun onCancel()
}

/** The drag observer as a text field's pointer input captures it. */
interface Sink : EventSink

/** kotlinx's coroutineScope as the handle's gestures start it, and Compose's tap detector with a tap action alone. */
object ScopeRunner {
    fun runScoped(block: suspend (CoroutineScope) -> Any?, continuation: Continuation<Any?>): Any? =
        ScopeSupport.coroutineScope(block, continuation)

    @JvmStatic
    fun detectTaps(scope: PointerInputScope, onTap: (Offset) -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { scope.detectTapGestures(onTap = onTap) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The down-and-drag detector's scope: the down and up (mode 1) and the drag (mode 2) are listened for side by side. */
@Suppress("UNCHECKED_CAST")
class DownAndDragLaunch(private val owner: SessionContext, private val sink: EventSink, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        scope.launch(block = CollectionCoroutine(owner, sink, null, 1) as suspend CoroutineScope.() -> Unit)
        return scope.launch(block = CollectionCoroutine(owner, sink, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}

/** One gesture of the pre-drag detector: the first down is told to sink, and the up of that pointer. */
class SinkTask(private val sink: EventSink, completion: Continuation<Any?>?) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) = with(scope) {
        val down = awaitFirstDown(requireUnconsumed = false)
        sink.onDown(down.position)
        while (awaitPointerEvent().changes.any { it.id == down.id && it.pressed }) Unit
        sink.onUp()
    }
}

/**
 * One gesture of the drag detector: past the touch slop (when awaitTouchSlop says to wait for it)
 * the drag starts, every move is a drag step, and the drag ends with its pointer's up or is
 * cancelled when another gesture takes the pointer.
 */
class ObserveTask(
    private val awaitTouchSlop: () -> Boolean,
    private val onDragStart: (PointerInputChange, PointerInputChange, Offset) -> Unit,
    private val onDrag: (PointerInputChange, Offset) -> Unit,
    private val onDragCancel: () -> Unit,
    private val onDragEnd: (PointerInputChange) -> Unit,
    completion: Continuation<Any?>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) = with(scope) {
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = Offset.Zero
        val start = if (awaitTouchSlop()) awaitTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            overSlop = over
        } else down
        if (start != null) {
            onDragStart(down, start, overSlop)
            onDrag(start, overSlop)
            val ended = drag(start.id) {
                onDrag(it, it.positionChange())
                it.consume()
            }
            if (ended) onDragEnd(currentEvent.changes.first { it.id == start.id }) else onDragCancel()
        }
    }
}

/** The drag detector's default: wait for the touch slop before a drag starts. */
class AwaitTouchSlop(kind: Int) : () -> Boolean {
    override fun invoke() = true
}

/** The observer's onStart with the drag's start point. */
class SinkReader(private val sink: EventSink, kind: Int) : (Offset) -> Unit {
    override fun invoke(point: Offset) = sink.onStart(point)
}

/** The observer's onStop (kind 0) or onCancel (kind 1). */
class SinkUpdater(private val sink: EventSink, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) sink.onStop() else sink.onCancel()
}

/** The observer's onDrag with a drag step. */
class SinkAction(private val sink: EventSink, kind: Int) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Offset) = sink.onDrag(delta)
}

/** A drag's start, told to reader as the point where the touch slop was passed. */
class ValueMapper(private val reader: (Offset) -> Unit, kind: Int) : (PointerInputChange, PointerInputChange, Offset) -> Unit {
    override fun invoke(down: PointerInputChange, slopChange: PointerInputChange, overSlop: Offset) = reader(slopChange.position)
}

/** A drag's end, told to updater. */
class UpdateMapper(private val updater: () -> Unit, kind: Int) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) = updater()
}
