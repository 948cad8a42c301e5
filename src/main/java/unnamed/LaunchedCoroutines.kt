/*
 * Gesture, drag, animation, flow-sharing and session steps written as suspend function classes for
 * launching. Drag steps read events from a shared reference fed by a channel. They map the stop
 * velocity onto one axis and hand it to the node. The session step captures state, runs its work
 * in the session's context and always unregisters its observer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.withContext

class GestureLoopCoroutine(
    val state: GestureState,
    val settings: GestureSettings,
    val listener: GestureListener
) : suspend (AwaitPointerEventScope) -> Nothing {

    override suspend fun invoke(scope: AwaitPointerEventScope): Nothing {
        runScope(GestureStepCoroutine(scope, state, settings, listener))
    }
}

class AnimateToTargetCoroutine(
    val target: Any?,
    val animation: ValueAnimation,
    val spec: State<MotionSpec>,
    val listener: State<((Any?) -> Unit)?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Skips the animation when it already targets this value, so the listener is not called
        // again.
        if (target == animation.targetState.value) {
            return
        }
        animation.animateTo(target, spec.value)
        listener.value?.invoke(animation.value)
    }
}

// Feeds drag deltas to the receiver until the drag stops or is cancelled.
class DragEventLoopCoroutine(
    val event: Ref.ObjectRef<DragEvent?>,
    val source: DragEventSource
) : suspend ((DragDelta) -> Unit) -> Unit {

    override suspend fun invoke(processDelta: (DragDelta) -> Unit) {
        while (true) {
            val current = event.element
            // Stop and cancel end the loop before the channel is read again; events that are
            // neither deltas nor stops are ignored.
            if (current is DragStopped || current is DragCancelled) {
                break
            }
            (current as? DragDelta)?.let(processDelta)
            // Each received event is stored in the shared reference, so other code holding it sees
            // the latest event.
            event.element = source.channel?.receive()
        }
    }
}

class DragBlockCoroutine(
    val block: suspend (AxisDragScope) -> Unit,
    val node: DragNode,
    val axis: Orientation
) : suspend (DragScope) -> Unit {

    override suspend fun invoke(scope: DragScope) {
        block(AxisDragScope(scope, node, axis))
    }
}

class DragStoppedCoroutine(
    val node: DragNode,
    val stopped: DragStopped,
    val axis: Orientation
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val onDragStopped = node.onDragStopped
        // The factor is -1 for reversed nodes and 1 otherwise; only the component along the axis
        // reaches onDragStopped.
        val velocity = scaleVelocity(if (node.reverseDirection) -1.0f else 1.0f, stopped.velocity)
        val amount = if (axis == Orientation.Vertical) velocityY(velocity) else velocityX(velocity)
        onDragStopped(scope, amount)
    }
}

class ShareStateCoroutine(
    val upstream: Flow<Float>,
    val state: MutableStateFlow<Float>,
    val initialValue: Float
) : suspend (SharingCommand) -> Unit {

    override suspend fun invoke(command: SharingCommand) {
        // Ordinal 0 collects upstream into state, ordinal 1 does nothing, and ordinal 2 resets
        // state to initialValue.
        when (command.ordinal) {
            0 -> upstream.collect(state)
            1 -> {}
            2 -> {
                if ((initialValue as Any) === NO_VALUE) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                state.updateState(null, initialValue)
            }
            else -> throw NoWhenBranchMatchedException()
        }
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
