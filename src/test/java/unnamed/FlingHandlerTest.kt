/*
 * Checks FlingHandler.performFling against a fake scroll target, driving its decay animation by
 * hand with a BroadcastFrameClock. The Float returned by fling is the velocity left over when the
 * fling ends.
 */
package unnamed

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.BroadcastFrameClock
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FlingHandlerTest {
    /** A list that scrolls freely up to end pixels. */
    private class List(val end: Float) : ScrollScope {
        var offset = 0f
        override fun scrollBy(pixels: Float): Float {
            // Clamps the new offset to 0..end and reports only the distance actually moved, which
            // is how the fling learns that it hit an end.
            val next = (offset + pixels).coerceIn(0f, end)
            return (next - offset).also { offset = next }
        }
    }

    private fun fling(list: List, velocity: Float): Float = runBlocking {
        val clock = BroadcastFrameClock()
        // UNDISPATCHED runs the fling up to its first frame request, so the loop sees it active.
        // Each pass sends a frame 16 ms later, counted in nanoseconds, and yields so the fling can
        // consume that frame.
        val left = async(clock, CoroutineStart.UNDISPATCHED) {
            with(FlingHandler(exponentialDecay())) { list.performFling(velocity) }
        }
        var time = 0L
        while (left.isActive) {
            clock.sendFrame(time)
            time += 16_000_000
            yield()
        }
        left.await()
    }

    @Test
    fun aFlingScrollsOnUntilItHasSlowedDown() {
        val list = List(10_000f)
        val left = fling(list, 2000f)
        assertTrue(list.offset > 300f)
        assertTrue(left < 50f)
    }

    @Test
    fun aFlingThatReachesTheEndHandsBackItsVelocity() {
        val list = List(100f)
        val left = fling(list, 2000f)
        assertEquals(100f, list.offset)
        // Hitting the end at 100 px leaves most of the 2000 px/s unspent, more than 500.
        assertTrue(left > 500f)
    }

    @Test
    fun aSlowReleaseDoesNotFling() {
        val list = List(100f)
        // At 0.5 px/s nothing scrolls, and the velocity comes back unchanged.
        assertEquals(0.5f, fling(list, 0.5f))
        assertEquals(0f, list.offset)
    }
}
