/*
 * Holds a request source, a processor block and an optional listener. It offers runSuspending,
 * which runs a block in a child scope with a running flag set around it, plus a static helper that
 * tells every registry entry about a change.
 */
package unnamed

import java.util.Objects
import kotlin.coroutines.Continuation

abstract class AbstractRequestHandler(
    val source: RequestSource,
    val processor: SuspendBlock2,
    var listener: RequestListener?
) {
    val buffer = PairBox(6)
    var running = false

    companion object {
        @JvmStatic
        fun notifyListeners(registry: Registry) {
            val entries = registry.entries
            val size = entries.size
            for (i in 0 until size) {
                (entries[i] as RegistryEntry).notifyChange()
            }
        }
    }

    /**
     * Runs [block] in a child scope and returns when it completes.
     * Sets [running] for the duration of the call.
     */
    fun runSuspending(block: SuspendBlock2, continuation: Continuation<Any?>): Any? {
        val frame: RunSuspendingFrame
        // A frame whose label has the sign bit set is a resumption of this call, so it is reused
        // after that bit is cleared; anything else gets a new frame.
        if (continuation is RunSuspendingFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = continuation.label - Int.MIN_VALUE
        } else {
            frame = RunSuspendingFrame(this, continuation)
        }
        val result = frame.result
        when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                running = true
                val step = SuspendStep(this, block, null, 18)
                // Label 1 is set before starting, so a resume clears running and then rethrows
                // any failure.
                frame.label = 1
                // Objects.requireNonNull throws if the frame has no parent context.
                val scoped = ScopedCoroutine(frame, Objects.requireNonNull(frame.parentContext))
                val outcome = try {
                    CoroutineStarts.startInScope(scoped, true, scoped, step)
                } catch (e: Throwable) {
                    running = false
                    throw e
                }
                val suspended = CoroutineStatus.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                running = false
                ResultUtils.throwOnFailure(result)
            }
            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        running = false
        return Unit
    }
}
