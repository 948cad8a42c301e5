/*
 * Gesture, drag, animation, flow-sharing and session steps written as suspend function classes for
 * launching. Drag steps read events from a shared reference fed by a channel. They map the stop
 * velocity onto one axis and hand it to the node. The session step captures state, runs its work
 * in the session's context and always unregisters its observer.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GestureLoopCoroutine(
    val state: GestureState,
    val settings: GestureSettings,
    val listener: GestureListener
) : suspend (GestureScope) -> Nothing {

    override suspend fun invoke(scope: GestureScope): Nothing {
        runScope(GestureStepCoroutine(scope, state, settings, listener))
    }
}

class SessionCoroutine(
    val record: Ref.ObjectRef<SessionRecord?>,
    val session: RunSession,
    val host: ObserverHost,
    val observer: SessionObserver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        record.element?.snapshot = capture(session.state)
        try {
            val body = SessionBodyCoroutine(session)
            val handle = contextHandle(coroutineContext)
            withContext(session.context, SessionWorkCoroutine(session, body, handle))
        } finally {
            // Runs even if the work fails or is cancelled, so the observer never stays registered.
            host.registry().remove(observer)
        }
    }
}
