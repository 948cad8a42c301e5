package unnamed

import android.view.View
import androidx.compose.runtime.mutableStateOf
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionCoroutineTest {
    private val view = View(RuntimeEnvironment.getApplication())

    @Test
    fun aSessionRunsInItsContextFromItsStateAndAlwaysUnregistersItsObserver() = runBlocking<Unit> {
        val record = Ref.ObjectRef<SessionRecord?>().apply { element = SessionRecord() }
        val host = ObserverHost()
        val observer = SessionObserver(SessionHolder(), AxisPair(view), null, 0)
        host.registry() += observer
        var ranIn: String? = null
        val session = RunSession(mutableStateOf<Any?>("page 1"), CoroutineName("session")) {
            ranIn = coroutineContext[CoroutineName]?.name
            throw IllegalStateException("failed")
        }
        val failure = runCatching { SessionCoroutine(record, session, host, observer)(this) }.exceptionOrNull()
        assertEquals("failed", failure?.message)
        assertEquals("session", ranIn)
        assertEquals("page 1", record.element!!.snapshot)
        assertTrue(host.registry().isEmpty())
        // Work in a context with a job of its own stops when the caller is cancelled.
        val caller = launch {
            SessionCoroutine(record, RunSession(mutableStateOf<Any?>(null), Job()) { awaitCancellation() }, host, observer)(this)
        }
        yield()
        caller.cancel()
        withTimeout(1000) { caller.join() }
    }
}
