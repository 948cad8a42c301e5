/*
 * Feeds simulated touches into CornerDragSuspend, which edits a crop quad over a 400 x 400 picture
 * whose handles are fractions of the bounds, and which sets zoom and pan state. The tests cover
 * grabbing the nearest corner and refusing a shape that crosses itself. They also cover dragging
 * the whole quad while keeping it inside the picture, and a two-finger pinch that zooms up to a
 * cap.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CornerDragSuspendTest {
    private val bounds = arrayOf(Rect(0f, 0f, 400f, 400f))
    private val handles = mutableStateOf(Quad.fromBounds(0.25f, 0.25f, 0.75f, 0.75f))
    private val corner = mutableStateOf(-1)
    private val zoom = mutableStateOf(1f)
    private val pan = mutableStateOf(Offset.Zero)
    /**
     * The last state holds the callback that writes each accepted quad back into handles.
     */
    private val drag = CornerDragSuspend(bounds, bounds, handles, corner, zoom, pan, mutableStateOf(false), 1f,
        mutableStateOf(null), mutableStateOf({ quad: Quad -> handles.value = quad }))

    @Test
    fun movesTheGrabbedCornerAndDropsACrossedShape() = runBlocking<Unit> {
        val touches = Touches(this)
        val job = touches.start(drag)
        // The press at (102, 98) lies near corner 0 at (100, 100), so corner becomes 0.
        touches.press(1, 102f, 98f)
        assertEquals(0, corner.value)
        touches.move(1, 62f, 78f)
        // The move of (-40, -20) over 400 px shifts corner 0 by -0.1 and -0.05, from 0.25 to 0.15
        // and 0.2.
        assertEquals(0.15f, handles.value.pointX(0), 1e-4f)
        assertEquals(0.2f, handles.value.pointY(0), 1e-4f)
        // Past the opposite corner the quad would cross itself, so the last shape stays.
        touches.move(1, 390f, 390f)
        assertEquals(0.15f, handles.value.pointX(0), 1e-4f)
        touches.lift(1)
        assertEquals(-1, corner.value)
        withTimeout(1000) { job.join() }
    }

    @Test
    fun movesTheWholeQuadInsideThePicture() = runBlocking<Unit> {
        val touches = Touches(this)
        touches.start(drag)
        touches.press(1, 200f, 200f)
        // Moving by (-200, 20) would put the left edge at -0.25, so it stops at 0: x shifts by
        // -0.25 and y by 20 / 400 = 0.05.
        touches.move(1, 0f, 220f)
        assertEquals(listOf(0f, 0.3f, 0.5f, 0.3f, 0.5f, 0.8f, 0f, 0.8f), handles.value.points.map { Math.round(it * 100) / 100f })
        touches.lift(1)
    }

    @Test
    fun pinchZoomsAndPansWithinTheViewport() = runBlocking<Unit> {
        val touches = Touches(this)
        touches.start(drag)
        touches.press(1, 100f, 200f)
        touches.press(2, 300f, 200f)
        // The spread between fingers grows from 200 to 400 px, which doubles the zoom.
        touches.move(2, 500f, 200f)
        assertEquals(2f, zoom.value, 1e-4f)
        assertEquals(Offset.Zero, pan.value)
        // Zoom stops at 10, and the pan at half the width that the zoom adds.
        touches.move(2, 4500f, 200f)
        assertEquals(10f, zoom.value, 1e-4f)
        // At zoom 10 the content is 4000 px wide, 3600 more than the view; half of that is the
        // 1800 pan.
        assertEquals(Offset(-1800f, 0f), pan.value)
        touches.lift(1)
        touches.lift(2)
    }
}
