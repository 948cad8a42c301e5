/*
 * What LaunchedCoroutines' gesture loop and session step run on. The gesture loop repeats
 * DragGestureJob's tap step (a TapTracker as its state, a PressHandler and a ClickHandler) for one
 * gesture after another. A session is work run in a coroutine context of its own from a state
 * read when it starts; while it runs, an ObserverHost keeps its observers in its registry.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

typealias GestureState = TapTracker
typealias GestureSettings = PressHandler
typealias GestureListener = ClickHandler

/** One tap gesture on scope, as DragGestureJob tracks it. */
fun GestureStepCoroutine(scope: AwaitPointerEventScope, state: GestureState, settings: GestureSettings, listener: GestureListener?): suspend () -> Unit =
    { with(DragGestureJob(state, settings, listener)) { scope.invoke() } }

/** Runs step for one gesture after another for as long as the pointer input lives. */
suspend fun runScope(step: suspend () -> Unit): Nothing {
    while (true) step()
}

class RunSession(val state: State<Any?>, val context: CoroutineContext, val work: suspend CoroutineScope.() -> Unit)

class SessionRecord {
    var snapshot: Any? = null
}

class ObserverHost {
    private val observers = ArrayList<SessionObserver>()

    fun registry(): MutableList<SessionObserver> = observers
}

/** The state's value as the session starts. */
fun capture(state: State<Any?>): Any? = state.value

fun SessionBodyCoroutine(session: RunSession): suspend CoroutineScope.() -> Unit = session.work

/** The job of the coroutine that starts a session, which the session's work lives no longer than. */
fun contextHandle(context: CoroutineContext): Job? = context[Job]

/** Runs body in the session's context; a context with a job of its own is cancelled with the caller's job. */
@OptIn(InternalCoroutinesApi::class)
fun SessionWorkCoroutine(session: RunSession, body: suspend CoroutineScope.() -> Unit, handle: Job?): suspend CoroutineScope.() -> Unit = {
    val link = handle?.invokeOnCompletion(onCancelling = true) { cause -> if (cause != null) cancel() }
    try {
        body()
    } finally {
        link?.dispose()
    }
}
