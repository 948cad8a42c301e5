/*
 * Tests CacheSyncCoroutine's recompose loop against a CompositionHolder and a BroadcastFrameClock,
 * and tests its clearAll and drainPending helpers directly. LoggingSession records each call a
 * session receives, so the tests can check which sessions were recomposed, applied, marked or
 * abandoned, and in what order.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.BroadcastFrameClock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheSyncCoroutineTest {
    /**
     * changes is what recompose answers. A session that answers false is recomposed but has
     * nothing to apply.
     */
    private class LoggingSession(val name: String, val log: MutableList<String>, val changes: Boolean = true) : Session {
        override fun recompose(modified: Set<Any?>): Boolean { log += "recompose $name"; return changes }
        override fun applyChanges() { log += "apply $name" }
        override fun markApplied() { log += "applied $name" }
        override fun abandon() { log += "abandon $name" }
    }

    @Test
    fun loopWaitsForWorkThenRecomposesAndAppliesOnTheNextFrame() = runBlocking {
        val clock = BroadcastFrameClock()
        val holder = CompositionHolder()
        val job = launch(clock) {
            // Passes the test coroutine's own continuation straight to the loop body, so the loop
            // suspends inside this job.
            suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                CacheSyncCoroutine(holder, null).invoke(this, PointerInput(), c)
            }
        }
        // Lets the loop run until it parks.
        yield()
        // Parked with no work: nothing waits on the clock yet.
        assertTrue(holder.workContinuation != null)
        assertTrue(!clock.hasAwaiters)
        val log = ArrayList<String>()
        holder.invalidate(LoggingSession("a", log))
        // Two invalidations wake the loop, which then waits for a frame instead of working at
        // once.
        holder.invalidate(LoggingSession("b", log, changes = false))
        yield()
        assertTrue(clock.hasAwaiters)
        assertTrue(log.isEmpty())
        clock.sendFrame(16L)
        yield()
        // Both sessions are recomposed first. Only a, which reported changes, is then applied and
        // marked.
        assertEquals(listOf("recompose a", "recompose b", "apply a", "applied a"), log)
        // After the frame the drain ran: the notifier was reset and told once.
        assertEquals(0, holder.notifier.counter.get())
        assertEquals(16, holder.notifier.channel.events.tryReceive().getOrNull()?.kind)
        assertTrue(holder.workContinuation != null)
        // Cancelling while the loop is parked for work must end the job.
        job.cancel()
        job.join()
        assertTrue(job.isCancelled)
    }

    @Test
    fun clearAllAbandonsMarksAndEmptiesEverything() {
        val holder = CompositionHolder()
        val log = ArrayList<String>()
        val toApply = arrayListOf<Any?>(LoggingSession("apply", log))
        holder.invalidate(toApply[0] as Session)
        val late = MutableScatterSet<Any?>()
        // Twelve sessions span two metadata groups of the set.
        repeat(12) { late.add(LoggingSession("late$it", log)) }
        val complete = MutableScatterSet<Any?>().apply { add(LoggingSession("done", log)) }
        // composed holds a plain string rather than a session, so clearAll only empties it.
        val composed = MutableScatterSet<Any?>().apply { add("x") }
        val lateAbandoned = MutableScatterSet<Any?>().apply { add(LoggingSession("gone", log)) }
        val first = arrayListOf<Any?>(1)
        val second = arrayListOf<Any?>(2)
        CacheSyncCoroutine.clearAll(holder, first, second, toApply, late, complete, composed, lateAbandoned)
        // The fifteen entries are one apply session, twelve late sessions, one complete session
        // and one abandoned session, so each was told exactly once. Complete sessions are marked
        // applied, and all the others are abandoned.
        assertEquals(setOf("abandon apply", "applied done", "abandon gone") + (0 until 12).map { "abandon late$it" }, log.toSet())
        assertEquals(15, log.size)
        assertTrue(holder.sessions.isEmpty() && holder.invalidations.isEmpty())
        listOf(first, second, toApply).forEach { assertTrue(it.isEmpty()) }
        listOf(late, complete, composed, lateAbandoned).forEach { assertTrue(it.isEmpty()) }
    }

    @Test
    fun drainPendingMovesThePendingReferencesOut() {
        val holder = CompositionHolder()
        val a = ContentReference("a")
        val b = ContentReference("b")
        holder.pendingReferences.addAll(listOf(a, b))
        // The "stale" entry is gone afterwards, so drainPending replaces the sink's contents
        // rather than appending to them.
        val sink = arrayListOf<Any?>("stale")
        CacheSyncCoroutine.drainPending(sink, holder)
        assertEquals(listOf<Any?>(a, b), sink)
        assertTrue(holder.pendingReferences.isEmpty())
        CacheSyncCoroutine.drainPending(sink, holder)
        // With nothing pending, the second drain leaves the sink empty.
        assertTrue(sink.isEmpty())
    }
}
