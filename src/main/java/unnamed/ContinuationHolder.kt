/*
 * A holder of the continuation that waits on it; ActionRunner's action 3 fails the waiting one
 * with an error and clears it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ContinuationHolder {
    @JvmField
    var pendingContinuation: WaitingContinuation? = null
}

class WaitingContinuation(private val continuation: Continuation<*>) {
    fun fail(error: Throwable) = continuation.resumeWithException(error)
}
