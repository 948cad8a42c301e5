/*
 * Checks that withTimeoutOrNull inside a gesture scope gives null when no pointer event arrives
 * within 50 ms, and that at least that much time has passed.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DelayedNotifierTest {
    @Test
    fun failsTheWaitingGestureOnceTheTimeIsUp() = runBlocking<Unit> {
        val touches = Touches(this)
        var result: Any? = "waiting"
        val started = System.nanoTime()
        val wait: suspend LayoutScope.() -> Unit = { result = withTimeoutOrNull(50) { awaitPointerEvent() } }
        // No touch is ever sent, so only the timeout can end the wait.
        touches.start(wait).join()
        assertNull(result)
        assertTrue(System.nanoTime() - started >= 50_000_000)
    }
}
