/*
 * Checks that SwitchedSupplier's UI dispatcher context can be made from a worker thread. The test
 * pumps the main Robolectric looper until the worker ends, then reads the context's interceptor
 * and frame clock. A second supplier yields a named vector icon.
 */
package unnamed

import android.os.Looper
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchedSupplierTest {
    @Test
    fun uiDispatcherIsMadeOnTheMainThreadForAnyCaller() {
        var made: Any? = null
        // Off the main thread, the main thread's Choreographer is fetched through a blocking task.
        val worker = Thread { made = SwitchedSupplier(10.toByte()).get() }.apply { start() }
        // The worker blocks on a task posted to the main looper, so the test thread must idle that
        // looper or the worker never ends; join(10) lets the loop check again.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(10)
        }
        val context = made as CoroutineContext
        // The context must carry both a dispatcher and a frame clock.
        assertNotNull(context[ContinuationInterceptor])
        assertNotNull(context[ContextKeys.FRAME_CLOCK])
        val icon = SwitchedSupplier(28.toByte()).get() as VectorImage
        assertEquals("FindEdges", icon.name)
    }
}
