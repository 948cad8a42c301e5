/*
 * Checks CoroutineUtils.resumeWith, reached through a suspend helper, which runs a block under a
 * time limit and produces its value or null. It also checks that a SharedState collector receives
 * each emitted value in order until it is cancelled.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ContinuationFramesTest {
    @Suppress("UNCHECKED_CAST")
    private suspend fun wait(millis: Long, block: suspend CoroutineScope.() -> Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { CoroutineUtils.resumeWith(millis, block as Function2<Any?, Any?, Any?>, it) }

    @Test
    fun aWaitWithATimeoutResumesWithTheBlocksValueOrNull() = runBlocking<Unit> {
        assertEquals("soon", wait(1000) { delay(1); "soon" })
        // A 20 ms limit on a block that delays 1000 ms gives null.
        assertNull(wait(20) { delay(1000); "late" })
    }

    @Test
    fun aSharedStateHandsEachValueOnUntilItsCollectorIsCancelled() = runBlocking<Unit> {
        val state = SharedState<String>(0, 8, BufferOverflow.SUSPEND)
        val got = ArrayList<String>()
        // Started undispatched, so the collector is subscribed before the first emit.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { state.collect { got.add(it as String) } }
        state.emit("a")
        state.emit("b")
        yield()
        job.cancelAndJoin()
        assertEquals(listOf("a", "b"), got)
        assertTrue(job.isCancelled)
    }
}
