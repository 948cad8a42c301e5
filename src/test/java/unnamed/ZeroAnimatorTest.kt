/*
 * Runs a zero animator on a broadcast frame clock and checks that a velocity of 300 is handed out
 * as per-frame deltas summing to 300, after which the animator stops and its velocity reads 0.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.runtime.BroadcastFrameClock
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ZeroAnimatorTest {
    @Test
    fun scrollsTheWholeDistanceFrameByFrame() = runBlocking<Unit> {
        val clock = BroadcastFrameClock()
        val animator = ZeroAnimator(tween(100))
        animator.velocity = 300f
        val deltas = ArrayList<Float>()
        var frames = 0
        // UNDISPATCHED starts the animation at once, so isAnimating is already true at the next
        // check.
        val run = launch(clock, CoroutineStart.UNDISPATCHED) {
            animator.animateToZero({ deltas += it }, { frames++ })
        }
        assertTrue(animator.isAnimating)
        var time = 0L
        // Frames are sent 16 ms apart, with a yield after each so the animation can take it.
        while (run.isActive) {
            clock.sendFrame(time)
            time += 16_000_000
            yield()
        }
        assertEquals(300f, deltas.sum(), 0.01f)
        assertTrue(deltas.size > 5)
        // The second callback is expected once per delta.
        assertEquals(deltas.size, frames)
        assertFalse(animator.isAnimating)
        assertEquals(0f, animator.velocity)
    }
}
