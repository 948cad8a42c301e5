/*
 * Drives drag, fling, animation, sharing and tap-gesture coroutine objects by invoking them
 * directly inside runBlocking. Each test then checks the values they pass on to drag scopes,
 * listeners, state flows and click callbacks.
 */
package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchedCoroutinesTest {
    /**
     * JUnit builds a fresh test instance for every test, so stops and the reversed node's callback
     * start empty each time.
     */
    private val stops = ArrayList<Float>()
    private val reversed = DragNode(true) { stops += it }

    @Test
    fun aDragMovesAlongItsAxisUntilItStops() = runBlocking<Unit> {
        val moved = ArrayList<Float>()
        val source = DragEventSource()
        source.channel = Channel<DragEvent>(8).apply {
            trySend(DragDelta(Offset(3f, 30f)))
            trySend(DragStopped(Velocity(0f, 500f)))
            trySend(DragDelta(Offset(4f, 40f)))
        }
        val first = Ref.ObjectRef<DragEvent?>().apply { element = DragDelta(Offset(1f, 10f)) }
        // The loop starts from the event already held in first. It then takes channel events until
        // a DragStopped arrives, leaving that event in first and the trailing delta unread.
        val block: suspend (AxisDragScope) -> Unit = { axis -> DragEventLoopCoroutine(first, source)({ axis.dragBy(it.delta) }) }
        DragBlockCoroutine(block, reversed, Orientation.Vertical)(object : DragScope {
            override fun dragBy(pixels: Float) { moved += pixels }
        })
        // Only the vertical parts count on this axis, and the reversed node negates them, so 10
        // and 30 become -10 and -30.
        assertEquals(listOf(-10f, -30f), moved)
        assertEquals(true, first.element is DragStopped)
    }

    @Test
    fun aFlingHandsOnTheVelocityAlongTheAxis() = runBlocking<Unit> {
        DragStoppedCoroutine(reversed, DragStopped(Velocity(120f, -80f)), Orientation.Horizontal)(this)
        DragStoppedCoroutine(DragNode(false) { stops += it }, DragStopped(Velocity(120f, -80f)), Orientation.Vertical)(this)
        // Horizontal on the reversed node gives -120, and vertical on the plain node passes -80
        // through unchanged.
        assertEquals(listOf(-120f, -80f), stops)
    }

    @Test
    fun anAnimationToANewTargetTellsTheListenerOnce() = runBlocking<Unit> {
        val heard = ArrayList<Any?>()
        val animation = ValueAnimation(0f)
        val spec = mutableStateOf(MotionSpec(MotionKind.FastSpatial))
        val listener = mutableStateOf<((Any?) -> Unit)?>({ heard += it })
        AnimateToTargetCoroutine(5f, animation, spec, listener)(this)
        // The second call aims at the value already reached, so the listener hears 5f only once.
        AnimateToTargetCoroutine(5f, animation, spec, listener)(this)
        assertEquals(listOf<Any?>(5f), heard)
    }

    @Test
    fun sharingCollectsUpstreamAndResetsToTheInitialValue() = runBlocking<Unit> {
        val state = MutableStateFlow(0f)
        val share = ShareStateCoroutine(flowOf(1f, 2f), state, 7f)
        share(SharingCommand.START)
        assertEquals(2f, state.value)
        share(SharingCommand.STOP)
        assertEquals(2f, state.value)
        // Only the reset command restores the initial 7; a plain STOP keeps the last collected 2.
        share(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        assertEquals(7f, state.value)
    }

    @Test
    fun theGestureLoopCountsTapsGestureAfterGesture() = runBlocking<Unit> {
        val clicks = ArrayList<Int>()
        val touches = Touches(this)
        val loop = touches.start(GestureLoopCoroutine(TapTracker(Touches.Config), { _, _ -> }, { _, count -> clicks += count }))
        repeat(3) { touches.press(1, 100f, 100f); touches.lift(1) }
        touches.press(1, 300f, 100f); touches.lift(1)
        // Three taps at one spot count up to 3, and a tap 200 px away starts a new count at 1.
        assertEquals(listOf(1, 2, 3, 1), clicks)
        assertTrue(loop.isActive)
        loop.cancel()
    }
}
