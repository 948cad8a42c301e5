/*
 * Drives pointer-handling coroutines through a Touches helper that feeds presses, moves and lifts
 * into a coroutine running in the test's own scope, then checks what it writes or reports. One
 * test follows which pointer a PageRepository tracks as fingers come and go; the other checks a
 * tap callback and that the down and up changes are consumed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PageSyncCoroutineTest {
    @Test
    fun followsTheTrackedPointerThenTheLastOneLeft() = runBlocking<Unit> {
        val repository = PageRepository()
        val touches = Touches(this)
        // The coroutine starts before any press so it sees pointer 5 go down; the job must then
        // end by itself after the last lift, or the join times out after one second.
        val job = touches.start(pageSyncCoroutine(repository))
        touches.press(5, 10f, 20f)
        assertEquals(5L, repository.key)
        touches.press(6, 50f, 60f)
        touches.move(5, 15f, 25f)
        assertEquals(Offset(15f, 25f).packedValue, repository.offset)
        touches.lift(5)
        // Lifting the tracked pointer hands tracking to pointer 6, at (50, 60), where it went down
        // and stayed.
        assertEquals(6L, repository.key)
        assertEquals(Offset(50f, 60f).packedValue, repository.offset)
        touches.lift(6)
        // -1 is the key once no pointer is down.
        assertEquals(-1L, repository.key)
        withTimeout(1000) { job.join() }
    }

    @Test
    fun reportsATapWhereItWentDown() = runBlocking<Unit> {
        var tapped: Offset? = null
        val touches = Touches(this)
        touches.start(tapCoroutine { tapped = it })
        val down = touches.press(1, 30f, 40f)
        assertEquals(Offset(30f, 40f), tapped)
        assertTrue(down.changes[0].isConsumed)
        assertTrue(touches.lift(1).changes[0].isConsumed)
    }
}
