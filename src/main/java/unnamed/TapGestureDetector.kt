/*
 * Shrunk name of Compose's tap detector. g is one pass of its gesture loop (the block TapDetectionBlock
 * hands on), written out over its frame (a Continuation): the down is consumed, the press
 * scope reset and the press handler started at the down; the up releases the press, and a pointer
 * lost before its up cancels it. Without a double-tap handler the up is a tap; with one, a second
 * down within the double-tap time starts a second press whose up is a double tap, and a second
 * down that never comes, or a second press that is lost, leaves the first up a tap.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object TapGestureDetector {
    /** On a resumption the frame carries everything, so its callers pass nulls. */
    @JvmStatic
    suspend fun g(receiver: AwaitPointerEventScope?, scope: CoroutineScope?, pressScope: PressGestureScope?, onDoubleTap: Function1Adapter?, onPress: Function3Adapter?, onTap: Function1Adapter?): Any? =
        suspendCoroutineUninterceptedOrReturn { pass(receiver, scope, pressScope, onDoubleTap, onPress, onTap, it) }

    private fun pass(receiver: AwaitPointerEventScope?, scope: CoroutineScope?, pressScope: PressGestureScope?, onDoubleTap: Function1Adapter?, onPress: Function3Adapter?, onTap: Function1Adapter?,
                     continuation: Continuation<Any?>): Any? {
        // A frame whose labelBits have the sign bit set is a resumption of this pass.
        val frame = if (continuation is CoroutineContinuation && (continuation.labelBits and Int.MIN_VALUE) != 0) {
            continuation.labelBits -= Int.MIN_VALUE
            continuation
        } else {
            CoroutineContinuation(continuation)
        }
        var outcome = frame.valueF
        when (frame.labelBits) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                frame.sourceA = receiver
                frame.sourceB = scope
                frame.sourceC = pressScope
                frame.valueA = onDoubleTap
                frame.valueB = onPress
                frame.action = onTap
                frame.labelBits = 1
                outcome = step(frame) { receiver!!.awaitFirstDown() }
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            1, 2, 3, 4 -> ResultUtils.throwOnFailure(outcome)
            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val pointers = frame.sourceA as AwaitPointerEventScope
        val coroutines = frame.sourceB as CoroutineScope
        val press = frame.sourceC as PressGestureScope
        val doubleTap = frame.valueA as Function1Adapter?
        val tap = frame.action
        if (frame.labelBits == 1) {
            val down = outcome as PointerInputChange
            down.consume()
            frame.valueC = down
            frame.valueD = startPress(coroutines, press, frame.valueB as Function3Adapter?, down)
            frame.labelBits = 2
            outcome = step(frame) { pointers.waitForUpOrCancellation() }
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        if (frame.labelBits == 2) {
            val up = outcome as PointerInputChange?
            if (up == null) {
                afterReset(coroutines, frame.valueD) { press.cancel() }
                return Unit
            }
            up.consume()
            afterReset(coroutines, frame.valueD) { press.release() }
            if (doubleTap == null) {
                tap?.i(up.position)
                return Unit
            }
            frame.valueE = up
            frame.labelBits = 3
            outcome = step(frame) {
                pointers.withTimeoutOrNull(pointers.viewConfiguration.doubleTapTimeoutMillis) {
                    // A second down sooner than the double-tap minimum after the up does not count.
                    val earliest = up.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
                    var second: PointerInputChange
                    do second = awaitFirstDown() while (second.uptimeMillis < earliest)
                    second
                }
            }
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        val up = frame.valueE as PointerInputChange
        if (frame.labelBits == 3) {
            val second = outcome as PointerInputChange?
            if (second == null) {
                tap?.i(up.position)
                return Unit
            }
            frame.valueC = second
            frame.valueD = startPress(coroutines, press, frame.valueB as Function3Adapter?, second)
            frame.labelBits = 4
            outcome = step(frame) { pointers.waitForUpOrCancellation() }
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        val secondUp = outcome as PointerInputChange?
        if (secondUp == null) {
            afterReset(coroutines, frame.valueD) { press.cancel() }
            tap?.i(up.position)
        } else {
            secondUp.consume()
            afterReset(coroutines, frame.valueD) { press.release() }
            doubleTap!!.i(secondUp.position)
        }
        return Unit
    }

    /** Resets the press scope and, once it is reset, starts the press handler at the down; the reset's job. */
    @Suppress("UNCHECKED_CAST")
    private fun startPress(scope: CoroutineScope, press: PressGestureScope, onPress: Function3Adapter?, down: PointerInputChange): Job {
        val reset = scope.launch { press.settle() }
        if (onPress != null) afterReset(scope, reset) { (onPress as suspend (Any?, Any?) -> Any?)(press, down.position) }
        return reset
    }

    private fun afterReset(scope: CoroutineScope, reset: Any?, block: suspend () -> Unit) = scope.launch {
        (reset as Job).join()
        block()
    }

    /** Runs block with the frame as its completion: its value, or COROUTINE_SUSPENDED until it resumes the frame. */
    private fun step(frame: Continuation<Any?>, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(frame)
}
