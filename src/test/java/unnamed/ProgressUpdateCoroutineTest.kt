/*
 * Tests that ProgressUpdateCoroutine steps once per frame of a hand-driven BroadcastFrameClock.
 * One test runs a tween until the editor's scale reaches its target. The other test checks that
 * frame times handed to an endless callback are divided by the context's MotionDurationScale.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgressUpdateCoroutineTest {
    /**
     * A duration scale of 2 halves the reported times: frames sent at 1000, 2000 and 3000 reach
     * the callback as 500, 1000 and 1500.
     */
    private val halfSpeed = object : MotionDurationScale {
        override val scaleFactor = 2f
    }

    @Test
    fun zoomsTheEditorToTheTarget() = runBlocking<Unit> {
        val clock = BroadcastFrameClock()
        val editor = MediaEditor()
        // UNDISPATCHED runs the zoom up to its first frame wait before the loop starts sending
        // frames, so the first frame is not missed.
        val zoom = launch(clock, CoroutineStart.UNDISPATCHED) { ProgressUpdateCoroutine(editor, 3f, tween(50))(this) }
        var time = 0L
        while (zoom.isActive) {
            clock.sendFrame(time)
            // Each frame is 16 ms in nanoseconds, so the 50 ms tween ends after about four frames.
            time += 16_000_000
            // Yielding lets the resumed zoom run before the next frame is sent.
            yield()
        }
        assertEquals(3f, editor.scaleAnimation.value)
    }

    @Test
    fun stepsAnEndlessAnimationEveryFrameAtTheStartingScale() = runBlocking<Unit> {
        val clock = BroadcastFrameClock()
        val times = ArrayList<Long>()
        val loop = launch(clock + halfSpeed, CoroutineStart.UNDISPATCHED) { ProgressUpdateCoroutine { times += it }(this) }
        for (frame in 1..3) {
            clock.sendFrame(frame * 1000L)
            yield()
        }
        loop.cancel()
        assertEquals(listOf(500L, 1000L, 1500L), times)
    }
}
