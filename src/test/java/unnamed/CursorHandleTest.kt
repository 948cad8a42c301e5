/*
 * Drives ExifDateSaver, a gesture loop run as a suspend block over an Images handle, with
 * dispatched touches. It checks what the loop reports to a Sink and to a Cropper: down, drag
 * start, deltas, up and stop for a move past slop, and a shown tool bar after a plain tap.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CursorHandleTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theHandleHearsItsDragAndATapShowsTheToolBar() = runBlocking<Unit> {
        val heard = ArrayList<String>()
        val sink = object : Sink {
            override fun onDown(point: Offset) { heard += "down ${point.x}" }
            override fun onUp() { heard += "up" }
            override fun onStart(startPoint: Offset) { heard += "start ${startPoint.x}" }
            override fun onDrag(delta: Offset) { heard += "drag ${delta.x}" }
            override fun onStop() { heard += "stop" }
            override fun onCancel() { heard += "cancel" }
        }
        val touches = Touches(this)
        val handle = Images(Density(1f), Touches.Config, IntSize(400, 400), this)
        val manager = object : Cropper {
            override val onValueChange: (TextValue) -> Unit = {}
            override val undoManager = UndoFlag()
            override val clipboard: Any? = null
            override var toolbarShown = false
            override fun currentValue() = Cropper.createValue(AnnotatedText(""), 0)
            override fun isEditable() = true
            override fun setHandleState(state: HandleState) {}
        }
        // Runs in its own coroutine and gets five yields, so it is waiting for input before the
        // first dispatch.
        val listening = launch { (ExifDateSaver(handle, sink, manager, null, 1) as suspend CoroutineScope.() -> Unit)(this) }
        repeat(5) { yield() }
        handle.dispatch(touches.press(1, 10f, 10f))
        // From 10 to 30 the pointer moves 20 px; past the 8 px slop 12 remain, which become the
        // first drag, and the next move adds 10.
        handle.dispatch(touches.move(1, 30f, 10f))
        handle.dispatch(touches.move(1, 40f, 10f))
        handle.dispatch(touches.lift(1))
        // Past the 8 px slop the drag starts where it was passed, with what lies beyond it.
        assertEquals(listOf("down 10.0", "start 30.0", "drag 12.0", "drag 10.0", "up", "stop"), heard)
        assertFalse(manager.toolbarShown)
        handle.dispatch(touches.press(1, 50f, 50f))
        handle.dispatch(touches.lift(1))
        // A press and lift with no movement counts as a tap and sets toolbarShown.
        assertTrue(manager.toolbarShown)
        // The tap reports only down and up, with no start or stop.
        assertEquals(listOf("down 50.0", "up"), heard.drop(6))
        listening.cancel()
        withTimeout(1000) { listening.join() }
    }
}
