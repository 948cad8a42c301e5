/*
 * Drives TapDetectionBlock with scripted touches and logs every callback to check the order of
 * events. The gesture loop runs three passes. Two quick taps make one double-tap pass, a drag out
 * of bounds is cancelled, and a lone tap ends the run.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class TapAndPressTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun eachPassPressesAndEndsInADoubleTapACancelOrATap() = runBlocking<Unit> {
        val log = mutableListOf<String>()
        // Each press logs its x, then awaits release: true for a normal lift, false for a cancel.
        val onPress: suspend (PressGestureScope, Offset) -> Unit = { scope, at -> log += "press ${at.x}"; log += "released ${scope.awaitReleased()}" }
        val loop = TapDetectionBlock(this, PressGestureScope(Density(1f)), Function1Adapter { log += "double ${(it as Offset).x}" },
            Function3Adapter { scope, at, frame -> (onPress as (Any?, Any?, Any?) -> Any?)(scope, at, frame) }, Function1Adapter { log += "tap ${(it as Offset).x}" })
        val touches = Touches(this)
        // Three passes match the three gestures scripted below, so the job ends after the lone
        // tap.
        val job = touches.start { scope -> repeat(3) { loop(scope) } }
        // Several yields let the detector's coroutines react to each touch before the next one.
        suspend fun settle() = repeat(5) { yield() }
        touches.press(1, 10f, 10f); settle(); touches.lift(1); settle()
        // Only 100 ms pass before the second press, so it falls within the double-tap time.
        touches.time += 100
        touches.press(1, 12f, 10f); settle(); touches.lift(1); settle()
        // A press that leaves the bounds is cancelled and is no tap.
        touches.press(1, 20f, 10f); settle(); touches.move(1, 500f, 10f); settle(); touches.lift(1); settle()
        // With no second down within the double-tap time, the up is a tap.
        touches.press(1, 50f, 10f); settle(); touches.lift(1)
        // A timeout bounds the wait, so a detector stuck on a gesture fails the test.
        withTimeout(10_000) { job.join() }
        settle()
        // The first press logs no tap, because the second press turned the pair into a double tap.
        assertEquals(listOf("press 10.0", "released true", "press 12.0", "double 12.0", "released true",
            "press 20.0", "released false", "press 50.0", "released true", "tap 50.0"), log)
    }
}
