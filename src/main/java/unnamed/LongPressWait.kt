/*
 * Compose's awaitLongPressOrCancellation (ej.h), written out over its frame
 * (FocusTraversalContinuation): a pointer that is down and stays down, unconsumed and within the
 * bounds, until the long-press timeout is a long press, answered with its last change (or its
 * first down); lifted, consumed or moved out before that, it answers null. When the pointer lifts
 * while another is down, the wait follows that one. The frame keeps the first down (j71), the
 * pointer followed now (n71) and the last change of it (f41).
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The long press found so far. */
class f41 {
    @JvmField var change: PointerInputChange? = null
}

/** The pointer's first down. */
class j71(@JvmField val change: PointerInputChange)

fun awaitLongPressOrCancellation(scope: AwaitPointerEventScope?, pointerId: Long, continuation: Continuation<Any?>): Any? {
    // A frame whose flags have the sign bit set is a resumption of this call.
    val frame = if (continuation is FocusTraversalContinuation && (continuation.flags and Int.MIN_VALUE) != 0) {
        continuation.flags -= Int.MIN_VALUE
        continuation
    } else {
        FocusTraversalContinuation(continuation)
    }
    when (frame.flags) {
        0 -> {
            val down = scope!!.currentEvent.changes.firstOrNull { it.id == PointerId(pointerId) }
            if (down == null || !down.pressed) return null
            frame.owner = j71(down)
            frame.nodeState = n71().apply { e = down }
            frame.focusState = f41()
            frame.flags = 1
            val wait: suspend AwaitPointerEventScope.() -> Any? = { withTimeout(viewConfiguration.longPressTimeoutMillis) { follow(frame) } }
            val outcome = try {
                wait.startCoroutineUninterceptedOrReturn(scope, frame)
            } catch (e: PointerEventTimeoutCancellationException) {
                return frame.focusState.change ?: frame.owner.change
            }
            if (outcome === COROUTINE_SUSPENDED) return outcome
            return null
        }
        1 -> try {
            ResultUtils.throwOnFailure(frame.result)
            return null
        } catch (e: PointerEventTimeoutCancellationException) {
            return frame.focusState.change ?: frame.owner.change
        }
        else -> {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
}

/** Follows the pointer until every pointer is up, or a change is consumed or leaves the bounds. */
private suspend fun AwaitPointerEventScope.follow(frame: FocusTraversalContinuation) {
    var finished = false
    while (!finished) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.changes.all { it.changedToUpIgnoreConsumed() }) finished = true
        if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) finished = true
        // A change consumed after the Main pass cancels too.
        if (awaitPointerEvent(PointerEventPass.Final).changes.any { it.isConsumed }) finished = true
        val held = frame.nodeState.e as PointerInputChange
        val now = event.changes.firstOrNull { it.id == held.id }
        if (now == null || !now.pressed) {
            val other = event.changes.firstOrNull { it.pressed }
            if (other != null) {
                frame.nodeState.e = other
                frame.focusState.change = other
            } else {
                finished = true
            }
        } else {
            frame.focusState.change = now
        }
    }
}
