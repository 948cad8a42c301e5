/*
 * Drives ActiveEntryCollector through Touches, a simulated stream of finger presses, moves and
 * lifts. The renderer writes each transform it receives into moves as "centroid xzoom pan
 * preset/variant", and the showOriginal callback records every value it is given in held. The
 * tests check three cases: a pinch followed by a one-finger pan, a long hold followed by its
 * release, and a quick tap.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class ActiveEntryCollectorTest {
    private val moves = ArrayList<String>()
    private val held = ArrayList<Any?>()
    private val renderer = object : EffectController {
        override fun onTransform(centroid: Long, zoom: Float, pan: Long, preset: Int, variant: Int) {
            moves += "${Offset(centroid)} x$zoom ${Offset(pan)} $preset/$variant"
        }

        override fun canPan() = true
    }
    /**
     * The state holds a callback that only appends its argument to held, so held lists each
     * show-original value in the order it arrived.
     */
    private val showOriginal = SnapshotMutableStateImpl<Function1Adapter?>(Function1Adapter { held.add(it) })

    private fun gesture(touches: Touches) = touches.start {
        // The 3 and 4 passed here come back in every transform as "3/4".
        ActiveEntryCollector(renderer, 3, 4, showOriginal).invoke(it)
    }

    @Test
    fun pinchZoomsAboutTheCentroidAndOneFingerPans() = runBlocking<Unit> {
        val touches = Touches(this)
        val job = gesture(touches)
        touches.press(1, 100f, 100f)
        touches.move(1, 120f, 100f)
        touches.press(2, 300f, 100f)
        // The centroid moves from (120 + 300) / 2 = 210 to (120 + 520) / 2 = 320, which gives the
        // pan of 110 in the second transform.
        touches.move(2, 520f, 100f)
        touches.lift(2)
        // With only one finger left, this move from (120, 100) to (130, 110) is a plain pan of
        // (10, 10) at zoom 1.
        touches.move(1, 130f, 110f)
        touches.lift(1)
        withTimeout(1000) { job.join() }
        // A finger just down counts from the next event: spans 90 then 200 give 200 / 90.
        assertEquals(listOf(
            "Offset(120.0, 100.0) x1.0 Offset(0.0, 0.0) 3/4",
            "Offset(320.0, 100.0) x2.2222223 Offset(110.0, 0.0) 3/4",
            "Offset(130.0, 110.0) x1.0 Offset(10.0, 10.0) 3/4"), moves)
        // Fingers that kept moving never triggered the hold, so the show-original callback was
        // never called.
        assertEquals(emptyList<Any?>(), held)
    }

    @Test
    fun holdingShowsTheOriginalUntilRelease() = runBlocking<Unit> {
        val touches = Touches(this)
        val job = gesture(touches)
        touches.press(1, 100f, 100f)
        // Waits past the 200 ms hold on a loaded machine too.
        withTimeout(5000) { while (held.isEmpty()) delay(10) }
        // The hold reports true while the finger is still down.
        assertEquals(listOf<Any?>(true), held)
        touches.move(1, 150f, 100f)
        touches.lift(1)
        withTimeout(1000) { job.join() }
        // Lifting the finger reports false, and movement during the hold produced no transform.
        assertEquals(listOf<Any?>(true, false), held)
        assertEquals(emptyList<String>(), moves)
    }

    @Test
    fun aQuickTapEndsTheGesture() = runBlocking<Unit> {
        val touches = Touches(this)
        val job = gesture(touches)
        touches.press(1, 100f, 100f)
        touches.lift(1)
        withTimeout(1000) { job.join() }
        // A tap shorter than the hold ends the gesture without calling showOriginal.
        assertEquals(emptyList<Any?>(), held)
    }
}
