/*
 * Stand-in for the frame clock an apply loop is handed: runFrame runs the frame body on the next
 * frame of the coroutine's Compose frame clock (withFrameNanos), in continuation-passing form.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

open class PointerInput {
    fun runFrame(frame: (Long) -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { withFrameNanos(frame) }.startCoroutineUninterceptedOrReturn(continuation)
}
