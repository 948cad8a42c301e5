/*
 * Checks a wheel scroller against a list that stops at 40 pixels, driving its animation with a
 * fake frame clock and asserting on each scroll delta the list takes.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WheelScrollerTest {
    /**
     * Each frame yields first so other coroutines get to run, then advances 8 ms, so frames pass
     * without real waiting.
     */
    private val clock = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            yield()
            time += 8_000_000L
            return onFrame(time)
        }
    }

    /**
     * Polls every 5 ms until the recorded deltas sum exactly to total, and throws a timeout after
     * 5 seconds.
     */
    private suspend fun settle(scrolled: List<Float>, total: Float) = withTimeout(5000) { while (scrolled.sum() != total) delay(5) }

    @Test
    fun aWheelScrollsAStepThenAnimatesTheRestAndAShortGapAtOnceStoppingAtTheEdge() = runBlocking(clock) {
        // Only nonzero consumed amounts are recorded, so a scroll the list refuses at its edge
        // adds nothing here.
        val scrolled = ArrayList<Float>()
        var position = 0f
        // The list ends at 40 pixels.
        val list = ScrollableState { delta -> (delta.coerceAtMost(40f - position)).also { position += it; if (it != 0f) scrolled += it } }
        val job = Job()
        val wheel = WheelScroller(list, ScrollAxisLogic(Orientation.Vertical), Density(1f), CoroutineScope(coroutineContext + job))
        // 30 pixels with a 6 pixel threshold: a first step of 6, the other 24 animated over frames.
        wheel.wheel(Offset(0f, 30f))
        settle(scrolled, 30f)
        assertEquals(6f, scrolled.first())
        assertTrue(scrolled.size > 2)
        // 3 pixels, under the threshold: scrolled at once.
        val before = scrolled.size
        wheel.wheel(Offset(0f, 3f))
        settle(scrolled, 33f)
        assertEquals(listOf(3f), scrolled.drop(before))
        // 20 more reach the end at 40 and stop there.
        wheel.wheel(Offset(0f, 20f))
        settle(scrolled, 40f)
        // Leaves time for more frames to run; position must still read 40 afterwards.
        delay(150)
        assertEquals(40f, position)
        job.cancel()
        job.join()
        // Once the scope's job is cancelled and joined, current is expected to be null.
        assertEquals(null, wheel.current)
    }
}
