/*
 * Checks that PressGestureScope converts units with the Density it wraps, and that awaitReleased
 * suspends until release() and then returns true.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GatedDensityTest {
    @Test
    fun waitsForReleaseAndDelegates() = runBlocking<Unit> {
        val gated = PressGestureScope(Density(2f))
        // At density 2, 10 dp converts to exactly 20 px.
        assertEquals(20f, with(gated) { 10.dp.toPx() }, 0f)
        gated.awaitIdle()
        val waiting = async { gated.awaitReleased() }
        yield()
        assertFalse(waiting.isCompleted)
        gated.release()
        assertTrue(waiting.await())
    }
}
