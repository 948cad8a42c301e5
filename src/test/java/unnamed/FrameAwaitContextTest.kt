/*
 * Exercises FrameAwaitContext in three forms: backed by a Choreographer and a
 * ChoreographerFrameQueue, backed by a ThemeSentinel, and wrapping another clock as a latch that
 * holds requests until open(). Waiters are launched undispatched on an Unconfined scope, so each
 * one registers its frame request before launch returns. idleFrames advances the main looper by 50
 * ms so that frames fire.
 */
package unnamed

import android.os.Looper
import android.view.Choreographer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FrameAwaitContextTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun idleFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Appends whatever value awaitFrame passes to its lambda.
     */
    private fun await(clock: FrameAwaitContext, into: MutableList<Any?>) =
        scope.launch(start = CoroutineStart.UNDISPATCHED) { into += clock.awaitFrame { it } }

    @Test
    fun dispatcherClockBatchesRequestsIntoOneFrame() {
        val choreographer = Choreographer.getInstance()
        val dispatcher = ChoreographerFrameQueue(choreographer)
        val clock = FrameAwaitContext(choreographer, dispatcher)
        val frames = ArrayList<Any?>()
        await(clock, frames)
        val cancelled = await(clock, frames)
        await(clock, frames)
        // The queue shares the clock's Choreographer, so all three requests wait in its pending
        // list behind one scheduled callback.
        assertEquals(3, dispatcher.pendingCallbacks.size)
        assertTrue(dispatcher.callbackScheduled)
        cancelled.cancel()
        // Cancelling a waiter removes its request from the pending list.
        assertEquals(2, dispatcher.pendingCallbacks.size)
        idleFrames()
        assertEquals(2, frames.size)
        // The two remaining waiters were served by the same frame, so they got equal values, and
        // no callback is left scheduled afterwards.
        assertEquals(frames[0], frames[1])
        assertFalse(dispatcher.callbackScheduled)
        // The clock sits in a coroutine context under the frame clock key.
        assertSame(clock, (scope.coroutineContext + clock)[ContextKeys.FRAME_CLOCK])
    }

    @Test
    fun otherChoreographerGetsTheRequestDirectly() {
        // The queue has a null Choreographer, which does not match the clock's, so the clock's
        // requests bypass it.
        val dispatcher = ChoreographerFrameQueue(null)
        val clock = FrameAwaitContext(Choreographer.getInstance(), dispatcher)
        val frames = ArrayList<Any?>()
        await(clock, frames)
        await(clock, frames).cancel()
        assertTrue(dispatcher.pendingCallbacks.isEmpty())
        idleFrames()
        assertEquals(1, frames.size)
        // Only the uncancelled waiter was resumed, and it got a Long.
        assertTrue(frames[0] is Long)
    }

    @Test
    fun schedulerClockResumesWaitersOnTheNextFrame() {
        val clock = FrameAwaitContext(ThemeSentinel(0))
        val frames = ArrayList<Any?>()
        await(clock, frames)
        val cancelled = await(clock, frames)
        cancelled.cancel()
        idleFrames()
        assertEquals(1, frames.size)
        assertTrue(cancelled.isCancelled)
    }

    @Test
    fun latchedClockWaitsUntilOpenedThenHandsOn() {
        val inner = FrameAwaitContext(ThemeSentinel(0))
        val clock = FrameAwaitContext(inner)
        val frames = ArrayList<Any?>()
        await(clock, frames)
        idleFrames()
        // The latched clock passes nothing on before open(), even after frames have run.
        assertTrue(frames.isEmpty())
        clock.open()
        idleFrames()
        assertEquals(1, frames.size)
        // Once open, a request goes straight to the wrapped clock.
        await(clock, frames)
        idleFrames()
        assertEquals(2, frames.size)
    }
}
