/*
 * Stand-in for Compose's pointer-input coroutine, which no served package hands out without a
 * window: it runs gesture blocks, as their completion, gives each pointer event to the gesture
 * waiting on that event's pass, and for a timeout runs DelayedNotifier on timers, which fails the
 * waiting gesture once the time is up.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LayoutScope(
    density: Density,
    override val viewConfiguration: ViewConfiguration,
    override val size: IntSize,
    private val timers: CoroutineScope,
) : AwaitPointerEventScope, Density by density, Continuation<Any?> {
    /** The gesture waiting for an event, resumed in the caller's thread by dispatch. */
    var awaiter: Continuation<PointerEvent>? = null
    private var awaitedPass = PointerEventPass.Main
    override var currentEvent: PointerEvent = PointerEvent(emptyList())

    private var caller: Continuation<Any?>? = null
    override val context: CoroutineContext get() = EmptyCoroutineContext

    /** The end of the running gesture, handed on to whoever runs it. */
    override fun resumeWith(result: Result<Any?>) {
        caller?.resumeWith(result)
    }

    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
        suspendCoroutineUninterceptedOrReturn {
            awaitedPass = pass
            awaiter = it
            COROUTINE_SUSPENDED
        }

    /** Sends event through the Initial, Main and Final passes in turn. */
    fun dispatch(event: PointerEvent) {
        for (pass in PointerEventPass.entries) dispatch(event, pass)
    }

    /** Sends event through pass alone. */
    fun dispatch(event: PointerEvent, pass: PointerEventPass) {
        currentEvent = event
        val waiting = awaiter
        if (waiting != null && pass == awaitedPass) {
            awaiter = null
            waiting.resume(event)
        }
    }

    override suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
        try {
            withTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T {
        val timer = timers.launch(start = CoroutineStart.UNDISPATCHED,
            block = DelayedNotifier(timeMillis, this, null) as suspend CoroutineScope.() -> Unit)
        try {
            return block()
        } catch (e: PointerEventTimeoutCancellationException) {
            awaiter = null // the timer resumed it; a later event must not resume it again
            throw e
        } finally {
            timer.cancel()
        }
    }

    companion object {
        /** Runs a gesture in scope as Compose does: in a coroutine of its own, with no context, whose end resumes the caller. */
        @Suppress("UNCHECKED_CAST")
        suspend fun <R> run(scope: LayoutScope, gesture: suspend LayoutScope.() -> R): R = suspendCancellableCoroutine { caller ->
            caller.invokeOnCancellation {
                scope.awaiter?.let { scope.awaiter = null; it.resumeWithException(CancellationException()) }
            }
            scope.caller = caller as Continuation<Any?>
            gesture.startCoroutine(scope, scope as Continuation<R>)
        }
    }
}
