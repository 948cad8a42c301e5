/*
 * A suspending block with a restricted receiver (a pointer-event scope), written out as a state
 * machine: invoke starts a fresh copy made by create, invokeSuspend runs up to the next suspension
 * with the last result (a value, or a failure that the block rethrows), and a block that ends hands
 * its value or its exception to the completion. Such blocks run with no coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class RestrictedSuspendLambda(private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { createFailure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            createFailure(e)
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result(outcome))
    }
}
