/*
 * An owner whose controller holds two suspending actions; DualSuspendBlock runs one of them.
 */
package unnamed

import kotlin.coroutines.Continuation

interface Owner {
    val controller: DualActions
}

class DualActions(val firstAction: SuspendCall, val secondAction: SuspendCall)

/** A suspending call written out by hand: it returns its value, or COROUTINE_SUSPENDED and resumes [continuation] later. */
fun interface SuspendCall {
    fun run(continuation: Continuation<Any?>): Any?
}
