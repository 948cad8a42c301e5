/*
 * Compose's long-press wait (FramesScreenAndFocusSearch.awaitLongPressOrCancellation), handed on to the served awaitLongPressOrCancellation: a
 * pointer that is down and stays down until the long-press timeout is a long press, answered with
 * its last change (or its first down); lifted, consumed or moved out before that, it answers null.
 * LongPressFoundRef (the long press found so far) and LongPressFirstDown (the first down) are only the types of the fields its
 * frame (LongPressWaitFrame) declares; the served wait keeps its own.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LongPressFoundRef

class LongPressFirstDown

fun awaitLongPressOrCancellation(scope: AwaitPointerEventScope?, pointerId: Long, continuation: Continuation<Any?>): Any? {
    val wait: suspend AwaitPointerEventScope.() -> Any? = { awaitLongPressOrCancellation(PointerId(pointerId)) }
    return wait.startCoroutineUninterceptedOrReturn(scope!!, continuation)
}
