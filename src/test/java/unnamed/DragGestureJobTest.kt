/*
 * Runs DragGestureJob gestures through simulated touches. One job counts repeated taps with a
 * TapTracker; another uses a StylusInputNode that, on a stylus drag, focuses a field and starts
 * handwriting while a finger is left alone. A helper repeats the job's invoke inside one gesture
 * block, so one running job can handle several presses in turn.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DragGestureJobTest {
    private fun Touches.run(job: DragGestureJob, times: Int = 1): Job {
        // Runs invoke the given number of times in sequence, so the job ends after that many
        // gestures.
        val gesture: suspend LayoutScope.() -> Unit = { repeat(times) { with(job) { invoke() } } }
        return start(gesture)
    }

    @Test
    fun countsTapsCloseInTimeAndPlace() = runBlocking<Unit> {
        val clicks = ArrayList<Int>()
        val touches = Touches(this)
        // The first lambda would add -1 and the second adds the tap count; the expected list holds
        // only counts, so the first is never called here.
        val job = touches.run(DragGestureJob(TapTracker(Touches.Config), { _, _ -> clicks += -1 }, { _, count -> clicks += count }), 4)
        touches.press(1, 100f, 100f); touches.lift(1)
        // A press 4 px from the last tap stays within slop, so the count rises.
        touches.press(1, 104f, 100f); touches.lift(1)
        touches.press(1, 104f, 100f); touches.lift(1)
        // Beyond the slop the count starts again.
        touches.press(1, 200f, 100f); touches.lift(1)
        withTimeout(1000) { job.join() }
        assertEquals(listOf(1, 2, 3, 1), clicks)
    }

    @Test
    fun aStylusDragFocusesTheFieldAndStartsHandwriting() = runBlocking<Unit> {
        var started = 0
        val stylus = StylusInputNode { started++ }
        val field = FocusableUiNode()
        stylus.delegate = field
        val touches = Touches(this)
        val job = touches.run(DragGestureJob(stylus))
        touches.press(1, 10f, 10f, PointerType.Stylus)
        // A 4 px move stays within slop, so handwriting has not started yet.
        touches.move(1, 14f, 10f)
        assertEquals(0, started)
        // At 20 px from the press the drag begins: the field gets focus, handwriting starts once
        // and the change is consumed.
        val drag = touches.move(1, 30f, 10f)
        assertTrue(field.isFocused)
        assertEquals(1, started)
        assertTrue(drag.changes[0].isConsumed)
        assertTrue(touches.move(1, 40f, 10f).changes[0].isConsumed)
        touches.lift(1)
        withTimeout(1000) { job.join() }
    }

    @Test
    fun aStylusFocusesTheFirstFocusableBelowWhenItHasNone() = runBlocking<Unit> {
        val stylus = StylusInputNode {}
        val row = UiNode(0)
        val field = FocusableUiNode()
        val other = FocusableUiNode()
        // With no delegate set, focus lands on other, a direct child, not on field nested under
        // row.
        stylus.children += row
        row.children += field
        stylus.children += other
        val touches = Touches(this)
        touches.run(DragGestureJob(stylus))
        touches.press(1, 10f, 10f, PointerType.Stylus)
        touches.move(1, 30f, 10f)
        touches.lift(1)
        assertTrue(other.isFocused)
        assertFalse(field.isFocused)
    }

    @Test
    fun aFingerIsLeftToOtherHandlers() = runBlocking<Unit> {
        val stylus = StylusInputNode {}
        val touches = Touches(this)
        val job = touches.run(DragGestureJob(stylus))
        touches.press(1, 10f, 10f)
        // A finger press ends the job without handling it, and the later move is left unconsumed.
        withTimeout(1000) { job.join() }
        assertFalse(touches.move(1, 30f, 10f).changes[0].isConsumed)
    }
}
