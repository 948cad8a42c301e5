/*
 * Checks that a zero MotionDurationScale makes the scroll that TextClassifierSuspendLambda runs
 * for a vertical offset of 300 finish on the first frame, with the whole 300 pixels scrolled.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class AnimationFrameTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun aZeroDurationScaleEndsASprungScrollOnItsFirstFrame() = runBlocking<Unit> {
        var scrolled = 0f
        // This scrollable state takes every delta in full and adds it to scrolled.
        val list = ScrollableState { scrolled += it; it }
        val block = TextClassifierSuspendLambda(ScrollAxisLogic(Orientation.Vertical), Offset(0f, 300f).packedValue, FloatHolder(), null)
        val clock = BroadcastFrameClock()
        val noMotion = object : MotionDurationScale { override val scaleFactor = 0f }
        // UNDISPATCHED starts the scroll at once, so it is already waiting on the clock when the
        // frame is sent.
        val run = launch(clock + noMotion, CoroutineStart.UNDISPATCHED) { list.scroll(block = block as suspend ScrollScope.() -> Unit) }
        clock.sendFrame(0L)
        withTimeout(5_000) { run.join() }
        assertEquals(300f, scrolled, 0.01f)
    }
}
