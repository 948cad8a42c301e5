/*
 * Iterators over the values that a suspending block yields, run by SequenceIterator: the block runs
 * up to its next yield each time a value is asked for, and its end ends the iteration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

fun <T> yieldingIterator(block: suspend SequenceIterator.() -> Unit): Iterator<T> {
    val iterator = SequenceIterator()
    iterator.continuation = block.createCoroutineUnintercepted(iterator, iterator)
    return iterator as Iterator<T>
}

suspend fun SequenceIterator.yieldValue(value: Any?): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    yieldAndSuspend(value, continuation as ContinuationImpl)
    COROUTINE_SUSPENDED
}
