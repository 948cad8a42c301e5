/*
 * A suspending block written out as a state machine, kotlin's SuspendLambda in the form these
 * blocks override: create makes the running copy for a receiver, invokeSuspend runs up to the next
 * suspension with the last result, and a step that ends hands its value (or its failure) on to the
 * completion. SuspendLambda is its name in Java.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class CoroutineLambda(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create has not been overridden")

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // The step takes the result as the JVM holds it: the value, or the failure object.
            invokeSuspend(result.exceptionOrNull()?.let { CoroutineUtils.createFailure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            Result.failure<Any?>(e)
        }
        if (outcome !== CoroutineStatus.COROUTINE_SUSPENDED) {
            completion!!.resumeWith(outcome as? Result<Any?> ?: Result.success(outcome))
        }
    }
}
