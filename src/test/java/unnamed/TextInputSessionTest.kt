/*
 * Checks establishSession against a PlatformView: it publishes the request on the view while its
 * coroutine runs and clears it on cancellation. It refuses a node that is detached, and a node
 * whose chain already has a node registered under sessionKey.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class TextInputSessionTest {
    @Test
    fun attachedNodeHoldsItsSessionUntilCancelled() = runBlocking {
        val view = PlatformView()
        val node = InputNode(view, LayoutNode2())
        val request = SessionRequest()
        // UNDISPATCHED runs establishSession up to its first suspension inside launch, so the view
        // already holds the request on the next line.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { establishSession(node, request) }
        assertSame(request, view.session)
        job.cancel()
        job.join()
        assertNull(view.session)
    }

    @Test
    fun refusesAnUnattachedNodeAndASecondSession() = runBlocking {
        val view = PlatformView()
        val node = InputNode(view, LayoutNode2())
        node.isAttached = false
        try { establishSession(node, SessionRequest()); fail() } catch (e: IllegalStateException) {
            assertEquals("establishTextInputSession called from an unattached node", e.message)
        }
        node.isAttached = true
        (node.layoutNode.chain as NodeChain).keyed[sessionKey] = node
        try { establishSession(node, SessionRequest()); fail() } catch (e: IllegalStateException) {
            assertEquals("A session is already active", e.message)
        }
        // Neither refusal leaves a session on the view.
        assertNull(view.session)
    }
}
