/*
 * Runs a gesture inside a LayoutScope and feeds it synthetic pointer events. Each press, move or
 * lift advances the clock by 10 ms and records the new state of one pointer. It then dispatches
 * one event holding a change for every pointer still tracked, with previous positions and pressed
 * flags taken from before the call.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a gesture in a LayoutScope and sends it touches: each call is one event of every pointer that is down. */
class Touches(val timers: CoroutineScope, width: Int = 400, height: Int = 400) {
    val scope = LayoutScope(Density(1f), Config, IntSize(width, height), timers)
    private class Pointer(val position: Offset, val pressed: Boolean, val type: PointerType)
    /**
     * Insertion order keeps each event's changes in the order the pointers first went down.
     */
    private val pointers = LinkedHashMap<Long, Pointer>()
    var time = 0L

    /**
     * UNDISPATCHED lets the gesture reach its first await before start returns, so the first event
     * sent is not missed.
     */
    fun start(gesture: suspend (LayoutScope) -> Any?): Job =
        timers.launch(start = CoroutineStart.UNDISPATCHED) { LayoutScope.run(scope, gesture) }

    fun press(id: Long, x: Float, y: Float, type: PointerType = PointerType.Touch) = send(id, Offset(x, y), true, type)

    fun move(id: Long, x: Float, y: Float) = send(id, Offset(x, y), true, pointers.getValue(id).type)

    fun lift(id: Long) = pointers.getValue(id).let { send(id, it.position, false, it.type) }

    private fun send(id: Long, position: Offset, pressed: Boolean, type: PointerType): PointerEvent {
        time += 10
        val previous = HashMap(pointers)
        pointers[id] = Pointer(position, pressed, type)
        val changes = pointers.map { (key, now) ->
            val before = previous[key]
            PointerInputChange(PointerId(key), time, now.position, now.pressed, time - 10,
                before?.position ?: now.position, before?.pressed ?: false, false, now.type)
        }
        // Lifted pointers are dropped only after their release change is built, so the release is
        // sent once and a later move or lift of that id fails in getValue.
        pointers.values.removeAll { !it.pressed }
        return PointerEvent(changes).also { scope.dispatch(it) }
    }

    object Config : ViewConfiguration {
        override val longPressTimeoutMillis = 200L
        override val doubleTapTimeoutMillis = 300L
        override val doubleTapMinTimeMillis = 40L
        override val touchSlop = 8f
    }
}
