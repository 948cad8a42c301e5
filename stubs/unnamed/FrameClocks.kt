/*
 * Stand-ins for the pieces of Compose UI's frame clocks that FrameAwaitContext uses: the key it
 * sits under in a coroutine context, a frame request posted to a Choreographer, a scheduler that
 * hands frames to its waiters, the latch a paused clock waits on, and the cancellation handlers
 * that take a wait back out.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

object ContextKeys {
    val FRAME_CLOCK = object : CoroutineContext.Key<FrameAwaitContext> {}
}

/** Resumes the waiting continuation with what onFrame gives for the frame, unless cancelled. */
class FrameRequest(
    private val continuation: Continuation<Any?>,
    val clock: FrameAwaitContext,
    private val onFrame: (Any?) -> Any?
) : Choreographer.FrameCallback {
    @Volatile
    var cancelled = false

    override fun doFrame(frameTimeNanos: Long) {
        if (!cancelled) continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}

/**
 * Takes a cancelled wait back out: kind 1 from a dispatcher's queued callbacks, kind 2 by
 * cancelling a request posted to a Choreographer, kind 5 from a latch's waiters.
 */
class CancellationCallback(private val target: Any?, private val item: Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> {
                val dispatcher = target as ChoreographerFrameQueue
                synchronized(dispatcher.lock) { dispatcher.pendingCallbacks.remove(item) }
            }
            2 -> (item as FrameRequest).cancelled = true
            else -> {
                val latch = target as Latch
                synchronized(latch.lock) { latch.awaiters.remove(item) }
            }
        }
    }
}

/** Runs the handle's dispose when the wait is cancelled. */
class DisposeOnCancel(private val handle: FrameScheduler.Handle, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

/**
 * Hands each frame to every waiter that is scheduled when it comes, asking the main Choreographer
 * for a frame when the first waiter arrives.
 */
class FrameScheduler {
    private val lock = Any()
    private var waiters = ArrayList<CancellableHandler>()

    inner class Handle(private val waiter: CancellableHandler) {
        fun dispose() {
            synchronized(lock) { waiters.remove(waiter) }
            waiter.clear()
        }
    }

    fun schedule(waiter: CancellableHandler, owner: ThemeSentinel): Handle {
        val first = synchronized(lock) {
            waiters.add(waiter)
            waiters.size == 1
        }
        if (first) Choreographer.getInstance().postFrameCallback { sendFrame(it) }
        return Handle(waiter)
    }

    fun sendFrame(frameTimeNanos: Long) {
        val toResume = synchronized(lock) { waiters.also { waiters = ArrayList() } }
        for (waiter in toResume) {
            @Suppress("UNCHECKED_CAST")
            val continuation = waiter.continuation as CancellableContinuation<Any?>? ?: continue
            val onFrame = waiter.onCancel ?: continue
            continuation.resumeWith(runCatching { onFrame.invoke(frameTimeNanos) })
        }
    }
}

/** Closed until open() is called; then every waiter resumes and later waits pass straight on. */
class Latch {
    val lock = Any()
    var isOpen = false
    val awaiters = ArrayList<Any?>()

    fun open() {
        val toResume = synchronized(lock) {
            isOpen = true
            ArrayList(awaiters).also { awaiters.clear() }
        }
        @Suppress("UNCHECKED_CAST")
        for (waiter in toResume) (waiter as Continuation<Unit>).resume(Unit)
    }
}
