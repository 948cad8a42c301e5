/*
 * Runs under Robolectric to check clearCompositionContextAfterShutdown. It waits for a
 * CompositionHolder to shut down and then clears the view's composition-context tag only if the
 * tag still holds that holder; it also clears the tag when the wait is cancelled. A further test
 * checks that a PendingUpdate waits UpdateTiming.delayMillis, emits a press to an
 * InteractionEmitter and stores it on its owner.
 */
package unnamed

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.picturetools.app.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompositionDisposerTest {
    private val id = R.id.androidx_compose_ui_view_composition_context

    @Test
    fun clearsTheViewsContextOnceItsHostShutsDown() = runBlocking {
        val view = View(RuntimeEnvironment.getApplication())
        val host = CompositionHolder()
        view.setTag(id, host)
        // UNDISPATCHED runs the coroutine up to its first suspension at once, so it is already
        // waiting before shutDown is called.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { clearCompositionContextAfterShutdown(host, view) }
        assertSame(host, view.getTag(id))
        host.shutDown()
        job.join()
        assertNull(view.getTag(id))
    }

    @Test
    fun leavesAnotherHostAndClearsOnCancel() = runBlocking {
        val view = View(RuntimeEnvironment.getApplication())
        val host = CompositionHolder()
        val other = CompositionHolder()
        view.setTag(id, other)
        // When the host shuts down while another holder sits in the tag, the view keeps that other
        // holder.
        launch(start = CoroutineStart.UNDISPATCHED) { clearCompositionContextAfterShutdown(host, view) }.also { host.shutDown() }.join()
        assertSame(other, view.getTag(id))
        view.setTag(id, host)
        val waiting = launch(start = CoroutineStart.UNDISPATCHED) { clearCompositionContextAfterShutdown(host, view) }
        // Cancelled before any shutdown, the wait still clears the tag, which holds its own host.
        waiting.cancel()
        waiting.join()
        assertNull(view.getTag(id))
    }

    @Test
    fun delayedPressIsEmittedThenKeptByItsVariant() = runBlocking {
        val interactions = InteractionEmitter()
        val seen = ArrayList<FlowSource>()
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { interactions.interactions.collect { seen += it } }
        val owner = PendingOwner()
        val press = FlowSource()
        val started = System.nanoTime()
        // Invoked with index 0 in this scope, the call returns only after at least
        // UpdateTiming.delayMillis, measured in whole milliseconds.
        PendingUpdate(interactions, press, owner, 0).invoke(this)
        assertEquals(true, (System.nanoTime() - started) / 1_000_000 >= UpdateTiming.delayMillis)
        // yield lets the collector started earlier take the emitted press.
        yield()
        assertEquals(listOf(press), seen)
        assertSame(press, owner.primarySource)
        assertNull(owner.secondarySource)
        val release = FlowSource()
        // Index 1 stores the release as secondarySource and leaves primarySource as the press.
        PendingUpdate(interactions, release, owner, 1).invoke(this)
        assertSame(release, owner.secondarySource)
        assertSame(press, owner.primarySource)
        collecting.cancel()
    }
}
