/*
 * Drives ViewSuspendLambda through bodies chosen by its last constructor argument. 0 publishes a
 * text input session, 1 follows a field's layouts, 2 brings the cursor into view, 3 runs a
 * recomposer, 4 and 5 detect taps and double taps, and 6 drains queued scroll deltas. Each body is
 * started undispatched so its first effects can be checked at once, then cancelled or finished so
 * its cleanup can be checked. Touches supplies the pointer events for the gesture cases.
 */
package unnamed

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewSuspendLambdaTest {
    private val view = View(RuntimeEnvironment.getApplication())

    /**
     * UNDISPATCHED runs the lambda on this thread up to its first suspension before launch
     * returns; the cast lets launch take it as a receiver block.
     */
    private fun CoroutineScope.start(block: ViewSuspendLambda, context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext) =
        launch(context, CoroutineStart.UNDISPATCHED, block as suspend CoroutineScope.() -> Unit)

    /** Runs a gesture body on the touches' pointer scope, with this scope as its receiver. */
    private fun CoroutineScope.startGesture(touches: Touches, block: ViewSuspendLambda): Job {
        val receiver = this
        // The gesture's continuation goes straight to invoke, so the body suspends inside the
        // pointer scope while keeping the test scope as its receiver; invoke's return, a value or
        // the suspension marker, passes through unchanged.
        return touches.start { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(receiver, it) } }
    }

    @Test
    fun aTextInputSessionIsPublishedWhileItRunsAndDroppedWhenItEnds() = runBlocking<Unit> {
        val owner = InputSessionOwner(view)
        val holder = SessionHolder()
        val handed = ArrayList<TextInputSession>()
        val handler = InputHandler { BaseInputConnection(view, true) }
        val job = start(ViewSuspendLambda(owner, { s: TextInputSession -> handed += s } as Function<*>, holder, handler, null, 0))
        // The session already exists here because the start ran undispatched.
        val session = holder.current!!
        assertSame(session, owner.session)
        assertEquals(listOf(session), handed)
        // The session builds an input connection through the handler.
        assertNotNull(session.createInputConnection(EditorInfo()))
        job.cancel()
        job.join()
        assertNull(holder.current)
        assertNull(owner.session)
    }

    @Test
    fun aFieldKeepsEachLayoutOfItsStateUntilCollectionEnds() = runBlocking<Unit> {
        val layouts = mutableStateOf<Any?>("first")
        val holder = TextLayoutHolder()
        val told = ArrayList<Any?>()
        val value = TextValueHolder(TextFieldValue("abc"))
        // In mode 1 the controller gets the value's text with each layout, and then the callback
        // gets the layout.
        val job = start(ViewSuspendLambda(holder, layouts, value, TextInputController { v, layout -> told += v.text to layout }, { l: Any? -> told += l }, null, 1))
        yield()
        assertEquals("first", holder.layout)
        layouts.value = "second"
        // Applying the snapshot change lets the collector see the second layout after a yield.
        Snapshot.sendApplyNotifications()
        yield()
        assertEquals("second", holder.layout)
        assertEquals(listOf<Any?>("abc" to "first", "first", "abc" to "second", "second"), told)
        job.cancel()
        job.join()
        // Ending the collection clears the held layout.
        assertNull(holder.layout)
    }

    @Test
    fun theCursorBoxIsBroughtIntoView() = runBlocking<Unit> {
        val shown = ArrayList<Rect>()
        val target = object : BringIntoViewTarget() {
            override suspend fun show(bounds: Rect) { shown += bounds }
        }
        val field = TextLayoutHolder().apply { measureSpec = TextMeasureSpec(TextStyle(fontSize = 20.sp), Density(1f), null) }
        val boxes = (0 until 5).map { Rect(it * 10f, 0f, it * 10f + 10f, 24f) }
        val text = LayoutResultHolder(LaidOutText(LaidOutText.LayoutInput(AnnotatedString("hello")), boxes))
        // The cursor after the last character shows that character's box.
        start(ViewSuspendLambda(target, TextFieldValue("hello", TextRange(5)), field, text, OffsetMapper { it }, null, 2)).join()
        // This mapping adds one: cursor 1 becomes offset 2, and box 2 is shown.
        start(ViewSuspendLambda(target, TextFieldValue("hello", TextRange(1)), field, text, OffsetMapper { it + 1 }, null, 2)).join()
        // With no text, a box one unit wide and a line high at the origin.
        val empty = LayoutResultHolder(LaidOutText(LaidOutText.LayoutInput(AnnotatedString("")), emptyList()))
        start(ViewSuspendLambda(target, TextFieldValue(""), field, empty, OffsetMapper { it }, null, 2)).join()
        assertEquals(listOf(boxes[4], boxes[2]), shown.take(2))
        assertEquals(Rect(0f, 0f, 1f, shown[2].bottom), shown[2])
        // The line height comes from the 20 sp font at density 1, so the empty box is at least 20
        // tall.
        assertTrue(shown[2].bottom >= 20f)
    }

    /**
     * A composition that logs each recompose and reports that nothing changed.
     */
    private class Unit2(holder: CompositionHolder, val log: MutableList<String>) : ComposeUnit(holder) {
        override fun recompose(modified: Set<Any?>): Boolean { log += "recompose"; return false }
        override fun applyChanges() {}
        override fun markApplied() {}
        override fun abandon() {}
    }

    @Test
    fun theRecomposeRunnerClaimsTheControllerRecomposesWhatItKnowsAndLetsGo() = runBlocking<Unit> {
        val clock = BroadcastFrameClock()
        val holder = CompositionHolder()
        val log = ArrayList<String>()
        val unit = Unit2(holder, log)
        val scope = RecomposeScopeRef(unit)
        // The slot table holds a scope that refers back to this composition.
        unit.slots.slotArray = arrayOf("text", scope)
        holder.sessions += unit
        // Passing the clock in the context gives the runner its frame clock.
        val runner = start(ViewSuspendLambda(holder, CacheSyncCoroutine(holder, null), PointerInput(), null, 3), clock)
        yield()
        assertNotNull(holder.runnerJob)
        // While the runner runs, the holder is the only registered running controller.
        assertEquals(listOf<Any?>(holder), (CompositionHolder.runningControllers.value as LinkedSetSnapshot).toList())
        // A frame recomposes the known composition once.
        clock.sendFrame(16L)
        yield()
        assertEquals(listOf("recompose"), log)
        // A second runner is refused while the first runs.
        val second = runCatching { ViewSuspendLambda(holder, null, null, null, 3).invoke(this, null) }.exceptionOrNull()
        assertEquals("Recomposer already running", second?.message)
        // Values changed in the global snapshot reach the running controller.
        val observed = mutableStateOf(0)
        // A write in a mutable snapshot, once applied and notified, makes the next frame recompose
        // again.
        Snapshot.withMutableSnapshot { observed.value = 1 }
        Snapshot.sendApplyNotifications()
        clock.sendFrame(32L)
        yield()
        assertEquals(listOf("recompose", "recompose"), log)
        runner.cancel()
        runner.join()
        // Cancelling clears the runner job, the controller registration and every apply observer.
        assertNull(holder.runnerJob)
        assertTrue((CompositionHolder.runningControllers.value as LinkedSetSnapshot).isEmpty())
        assertTrue(SnapshotGlobals.applyObservers.isEmpty())
    }

    @Test
    fun tapsRunTheTapDetectorGestureAfterGesture() = runBlocking<Unit> {
        val log = ArrayList<String>()
        // Logs the press position, then the result of awaitReleased.
        val onPress: suspend (PressGestureScope, Offset) -> Unit = { scope, at -> log += "press ${at.x}"; log += "released ${scope.awaitReleased()}" }
        val press = Function3Adapter { scope, at, frame -> (onPress as (Any?, Any?, Any?) -> Any?)(scope, at, frame) }
        val touches = Touches(this)
        // Mode 4 gets the tap handler, the press handler and a press scope on the touches' pointer
        // scope.
        val taps = startGesture(touches, ViewSuspendLambda(touches.scope, Function1Adapter { log += "tap ${(it as Offset).x}" } as Function<*>, press, PressGestureScope(touches.scope), null, 4))
        // A few yields let the gesture coroutine handle each event before the next one is sent.
        suspend fun settle() = repeat(5) { yield() }
        touches.press(1, 10f, 10f); settle(); touches.lift(1); settle()
        touches.press(1, 30f, 10f); settle(); touches.lift(1); settle()
        taps.cancel()
        // Each tap logs the press, then the tap, then the release, so the tap handler runs before
        // awaitReleased returns to the press handler.
        assertEquals(listOf("press 10.0", "tap 10.0", "released true", "press 30.0", "tap 30.0", "released true"), log)
        log.clear()
        // With a double-tap handler, a second tap within the double-tap time is a double tap.
        val doubles = startGesture(touches, ViewSuspendLambda(touches.scope, Function1Adapter { log += "double ${(it as Offset).x}" } as Function<*>,
            press, Function1Adapter { log += "tap ${(it as Offset).x}" }, null, 5))
        touches.press(1, 10f, 10f); settle(); touches.lift(1); settle()
        // With the 10 ms step the second press comes 110 ms after the first release, between the
        // 40 ms minimum and the 300 ms timeout.
        touches.time += 100
        touches.press(1, 12f, 10f); settle(); touches.lift(1); settle()
        doubles.cancel()
        // The first tap is not reported on its own; the second press, at 12, becomes the double
        // tap.
        assertEquals(listOf("press 10.0", "released true", "press 12.0", "double 12.0", "released true"), log)
    }

    @Test
    fun aScrollFollowsTheQueuedDeltasMergingThoseAlreadyWaiting() = runBlocking<Unit> {
        val scrolled = ArrayList<Float>()
        // Consumes every delta in full and records it.
        val list = ScrollableState { scrolled += it; it }
        val controller = DragController(ScrollAxisLogic(Orientation.Vertical))
        // The delta already taken is 10 along y; two more wait in the channel.
        val latest = Ref.ObjectRef<Any?>().apply { element = ScrollDelta(Offset(0f, 10f).packedValue, 0) }
        controller.events.trySend(ScrollDelta(Offset(0f, 5f).packedValue, 10))
        controller.events.trySend(ScrollDelta(Offset(3f, 7f).packedValue, 20))
        val run = launch(start = CoroutineStart.UNDISPATCHED) {
            list.scroll { (ViewSuspendLambda(controller, ScrollAxisLogic(Orientation.Vertical), latest, null, 6) as suspend ScrollScope.() -> Unit)() }
        }
        // The first 10 is scrolled, then the waiting 5 and 7 are merged into 12; the x of 3 plays
        // no part on the vertical axis.
        assertEquals(listOf(10f, 12f), scrolled)
        // A finished delta is the last one: the loop scrolls its 20 and ends.
        controller.events.trySend(ScrollDelta(Offset(0f, 20f).packedValue, 30, isFinished = true))
        withTimeout(1000) { run.join() }
        assertEquals(listOf(10f, 12f, 20f), scrolled)
        // The deltas also fed the controller's velocity tracker, which gives a positive y
        // velocity.
        assertTrue(controller.velocity.yAxis.calculateVelocity() > 0f)
        // A reversed axis scrolls the other way.
        val reversed = DragController(ScrollAxisLogic(Orientation.Vertical, reverseDirection = true))
        val last = Ref.ObjectRef<Any?>().apply { element = ScrollDelta(Offset(0f, 10f).packedValue, 40, isFinished = true) }
        // The reversed controller's axis flips the sign, so 10 is scrolled as -10.
        list.scroll { (ViewSuspendLambda(reversed, ScrollAxisLogic(Orientation.Vertical), last, null, 6) as suspend ScrollScope.() -> Unit)() }
        assertEquals(-10f, scrolled.last())
    }

    @Test
    fun aSessionRunsInItsContextFromItsStateAndAlwaysUnregistersItsObserver() = runBlocking<Unit> {
        val record = Ref.ObjectRef<SessionRecord?>().apply { element = SessionRecord() }
        val host = ObserverHost()
        // The observer is registered with the host before the session runs.
        val observer = SessionObserver(SessionHolder(), AxisPair(view), null, 0)
        host.registry() += observer
        var ranIn: String? = null
        val session = RunSession(mutableStateOf<Any?>("page 1"), CoroutineName("session")) {
            ranIn = coroutineContext[CoroutineName]?.name
            throw IllegalStateException("failed")
        }
        // The block's failure comes out of the call, after the block ran in the session's context.
        val failure = runCatching { SessionCoroutine(record, session, host, observer)(this) }.exceptionOrNull()
        assertEquals("failed", failure?.message)
        assertEquals("session", ranIn)
        // The record takes the state's value, and the observer is gone even though the block
        // threw.
        assertEquals("page 1", record.element!!.snapshot)
        assertTrue(host.registry().isEmpty())
        // Work in a context with a job of its own stops when the caller is cancelled.
        val caller = launch {
            // The session's context carries a Job of its own, yet cancelling the caller still ends
            // the wait; the timeout bounds the join.
            SessionCoroutine(record, RunSession(mutableStateOf<Any?>(null), Job()) { awaitCancellation() }, host, observer)(this)
        }
        yield()
        caller.cancel()
        withTimeout(1000) { caller.join() }
    }
}
