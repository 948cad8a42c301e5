package unnamed

import androidx.compose.animation.core.tween
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TransitionCacheTest {
    @Test
    fun obtainBuildsOneRunRegisteredOnceAndPointsItAtTheSegmentsTarget() {
        val transition = PictureLoaderRequest("closed")
        val cache = TransitionCache(transition, TypeConverter { Layout2(it as Float) }, "alpha")
        val alpha = CompletionGate { if (it == "open") 1f else 0.5f }
        val slow = tween<Float>(300)
        val run = cache.obtain(CompletionGate { slow }, null, null, alpha)
        // The animation starts at the current state's value, standing still.
        val entry = transition.pending.single()
        assertEquals(0.5f, entry.value)
        assertEquals(0f, entry.velocity.value)
        assertSame(slow, entry.spec)
        // Later calls keep the run and its entry, and follow the newest gates and target state.
        transition.targetState = "open"
        val fast = tween<Float>(100)
        assertSame(run, cache.obtain(CompletionGate { fast }, null, null, alpha))
        assertEquals(1, transition.pending.size)
        assertEquals(1f, entry.targetValue)
        assertSame(fast, entry.spec)
    }
}
