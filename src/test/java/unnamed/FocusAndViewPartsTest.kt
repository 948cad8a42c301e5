/*
 * Checks parts of the Compose host layer under Robolectric: the host view as LocalView, focus
 * search from the focused node, invalidation of a recompose scope, accessibility scroll events,
 * tooltip placement, and the outlined button's border node. A second class, LongPressWaitTest,
 * runs long-press detection on a dispatcher that only queues its work, so the long-press timeout
 * passes only when the test runs the queued tasks. Each test builds its own objects, and only the
 * application context is shared.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FocusAndViewPartsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theHostViewIsTheLocalViewAndNoHostIsAnError() {
        val host = ComposeHostView(context)
        var seen: Any? = null
        // The content reads LOCAL_VIEW through the composer and stores it, and the value it reads
        // is expected to be the host itself.
        host.setContent(Function2Adapter { composer, _ -> seen = (composer as Composer).consume(AndroidLocals.LOCAL_VIEW); Unit })
        assertSame(host, seen)
        try {
            // A bare ComposerImpl over a new LayoutNode has no host, so reading LOCAL_VIEW throws
            // IllegalStateException with the local's name in the message. fail() covers the case
            // where nothing throws.
            ComposerImpl(LayoutNode()).compose(Function2Adapter { composer, _ -> (composer as Composer).consume(AndroidLocals.LOCAL_VIEW) })
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("CompositionLocal LocalView not present", e.message)
        }
    }

    @Test
    fun focusMovesOnlyFromTheFocusedNodeAndWaitsForMoreContent() {
        val host = ComposeHostView(context)
        val root = FocusTargetNode().apply { owner = host }
        val left = FocusTargetNode().apply { owner = host; bounds = ComposeRect(0f, 0f, 10f, 10f) }
        // left and right sit on the same row, 10 px apart, so right is the only other target
        // beside left.
        val right = FocusTargetNode().apply { owner = host; bounds = ComposeRect(20f, 0f, 30f, 10f) }
        root.children += listOf(left, right)
        // left is made the active target, and the cases below depend on which node is active.
        host.focusOwner.active = left
        val found = ArrayList<Any?>()
        // Each found node is recorded, and the callback answers true.
        val onFound = FocusFoundCallback { found += it; true }
        // The two scopes differ only in their answer, which decides between null and FALSE when
        // nothing is found.
        val more = BeyondBoundsScope { true }
        val noMore = BeyondBoundsScope { false }
        assertEquals(true, FocusCheck(left, root, left, 1, onFound, 0).i(more))
        assertEquals(true, FocusCheck(left, root, left.bounds, 4, onFound, 1).i(more))
        // Both searches that started from left reached right, once each.
        assertEquals(listOf(right, right), found)
        // Focus is elsewhere now: TRUE, and nothing is searched.
        assertEquals(true, FocusCheck(right, root, left, 1, onFound, 0).i(more))
        // Nothing found: null while more content may come, else FALSE.
        assertNull(FocusCheck(left, root, right, 1, onFound, 0).i(more))
        assertEquals(false, FocusCheck(left, root, left.bounds, 3, onFound, 1).i(noMore))
        // The last three checks found nothing new.
        assertEquals(2, found.size)
    }

    @Test
    fun aScopeIsInvalidatedWhileItsGroupIsThereAndDroppedOnRelease() {
        val owner = RecomposeScopeOwner()
        var there = true
        // The validator reads there, so the test can make the scope's group disappear before
        // release.
        val scope = ViewState(owner).apply { validator = GroupAnchor { there } }
        assertEquals(InvalidationResult.SCHEDULED, scope.handle("changed"))
        assertEquals(listOf<Any>("changed"), owner.x[scope])
        there = false
        scope.release()
        assertTrue(owner.s)
        assertFalse(owner.x.containsKey(scope))
        // After release the same scope ignores further changes.
        assertEquals(InvalidationResult.IGNORED, scope.handle("again"))
    }

    @Test
    fun aWatchedScrollSendsScrollEventsThroughTheParent() {
        val events = ArrayList<AccessibilityEvent>()
        val parent = object : FrameLayout(context) {
            // Child views forward accessibility events through the parent's
            // requestSendAccessibilityEvent, so overriding it collects everything the host sends.
            override fun requestSendAccessibilityEvent(child: View, event: AccessibilityEvent): Boolean = events.add(event)
        }
        val host = ComposeHostView(context)
        parent.addView(host)
        val position = mutableFloatStateOf(0f)
        val scopes = ArrayList<ScrollObservationScope>()
        // The scope reads position through an adapter, so a snapshot write to position stands in
        // as the scroll.
        val scroll = ScrollObservationScope(scopes, Function0Adapter { position.floatValue })
        val delegate = ComposeAccessibilityDelegate(host)
        delegate.Q.i(scroll)
        // Applying the write in withMutableSnapshot turns the move from 0 to 30 into one event
        // with scrollDeltaY 30.
        Snapshot.withMutableSnapshot { position.floatValue = 30f }
        assertEquals(listOf(30), events.map { it.scrollDeltaY })
        // A scope no longer watched is left alone.
        scopes.clear()
        delegate.Q.i(scroll)
        Snapshot.withMutableSnapshot { position.floatValue = 50f }
        // Still one event: the move from 30 to 50 sent nothing.
        assertEquals(1, events.size)
    }

    @Test
    fun aTooltipSitsOverItsAnchorAndRunsUpdatesOnItsThread() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = Popup(activity)
        activity.setContentView(popup)
        // A 40 × 20 IntSize is emitted before the anchor.
        PopupPositioner(popup, 1).emit(IntSize(40, 20))
        // Taking the high 32 bits as x = 50 and the low bits as y = 100, on an anchor of 100 × 30,
        // popupX is 50 + (100 − 40) / 2 = 80, centred over the anchor, and popupY is 100 − 20 =
        // 80, just above it.
        val anchor = NodeCoordinator().apply { result = LayoutResult(100, 30, emptyMap<Any, Any>(), null); position = (50L shl 32) or 100L }
        PopupPositioner(popup, 0).emit(anchor)
        assertEquals(80, popup.popupX)
        assertEquals(80, popup.popupY)
        var runs = 0
        // On the main thread the update runs at once. From another thread it is posted, and it
        // only runs when the main looper is idled.
        PopupPositioner(popup, 2).emit(Supplier { runs++ })
        assertEquals(1, runs)
        val other = Thread { PopupPositioner(popup, 2).emit(Supplier { runs++ }) }
        other.start()
        other.join()
        assertEquals(1, runs)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, runs)
    }

    @Test
    fun anOutlinedButtonIsBorderedByANodeThatGivesItsShapeToSemantics() {
        val host = ComposeHostView(context)
        host.setContent(Function2Adapter { composer, _ -> ButtonsAndArrangements.outlinedButton(Function0Adapter { Unit }, null, true, null, null, null, null, Function2Adapter { _, _ -> Unit }, composer as Composer, 0, 508); Unit })
        // Exactly one of the child's modifier elements must have the kind "border", and single
        // throws otherwise. Its value is the PainterNode under test.
        val border = host.root.children.single().modifier.elements().map { it as ModifierChain }.single { it.kind == "border" }.value as PainterNode
        // The border node delegates to its draw node and to nothing else.
        assertEquals(listOf(border.drawNode), border.delegates)
        val receiver = SemanticsReceiver()
        // Drawing the border's content into a SemanticsReceiver records a Shape property, whose
        // RoundedShape radius is 20.
        border.drawContent(receiver)
        assertEquals(20f, (receiver.properties["Shape"] as RoundedShape).radius)
    }
}

/**
 * Runs the long-press wait over Touches on a dispatcher that only queues, so time passes only when
 * timeOut runs the queued tasks.
 */
class LongPressWaitTest {
    /** A pointer scope whose timers run only when the test takes them from ticks. */
    private class Waiting {
        val ticks = LinkedBlockingQueue<Runnable>()
        val touches = Touches(CoroutineScope(object : CoroutineDispatcher() {
            // Each dispatched block is queued instead of run, so delays inside the wait stand
            // still until the test takes them.
            override fun dispatch(context: CoroutineContext, block: Runnable) = ticks.put(block)
        }))
        val answers = ArrayList<Any?>()

        /**
         * suspendCoroutineUninterceptedOrReturn hands the wait its continuation directly. Its
         * result, returned at once or on resume, is added to answers.
         */
        fun waitFor(id: Long) = touches.start { scope -> answers += suspendCoroutineUninterceptedOrReturn<Any?> { FramesScreenAndFocusSearch.awaitLongPressOrCancellation(scope, id, it) } }

        /** Lets the long-press time (two delays) run out. */
        fun timeOut() = repeat(2) { ticks.poll(10, TimeUnit.SECONDS)!!.run() }
    }

    @Test
    fun aHeldPointerIsALongPressAndALiftedOneIsNot() {
        val held = Waiting()
        held.touches.press(1, 10f, 10f)
        held.waitFor(1)
        // A 2 px move before the timeout does not end the wait, and the answer is the change at x
        // = 12.
        held.touches.move(1, 12f, 10f)
        held.timeOut()
        assertEquals(12f, (held.answers.single() as PointerInputChange).position.x)
        val lifted = Waiting()
        lifted.touches.press(2, 10f, 10f)
        lifted.waitFor(2)
        // Lifting the pointer ends the wait with null without any queued delay having run.
        lifted.touches.lift(2)
        assertEquals(listOf(null), lifted.answers)
    }
}
