/*
 * Runs one of seven coroutine bodies, chosen by the kind byte, over up to five captured values:
 * opening a text input session on a view, collecting a snapshot flow into a text field, bringing
 * the cursor into view, running a recompose controller, two pointer gesture loops, and a
 * drag-to-scroll loop. invoke builds a fresh instance through create, with the first argument as
 * receiver and the second as completion, then starts it through invokeSuspend. Each body runs its
 * setup once with resumed false and may suspend there. When the suspended call finishes it is
 * entered again with resumed true, and reads back any state it stored in receiver and first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class ViewSuspendLambda : CoroutineLambda, SuspendBlock2 {
    /**
     * Set just before each body's suspending call, so that entering invokeSuspend again takes the
     * resume branch instead of repeating setup.
     */
    var resumed: Boolean = false
    // Selects which captured block this instance runs.
    val kind: Byte
    /**
     * Captured values that are fixed for each instance; their real types depend on kind and are
     * cast where each body reads them.
     */
    val second: Any?
    val third: Any?
    val fourth: Any?
    var receiver: Any? = null
    /**
     * Kinds 3 and 6 overwrite this with the observer registration or the drag event holder before
     * suspending, so the resume branch can reach them.
     */
    var first: Any? = null

    /**
     * Copies all five captured values; create uses it for kinds 1 and 2, which keep their own
     * receiver and ignore the input.
     */
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        br1: Continuation<Any?>?,
        b: Byte,
    ) : super(2, br1) {
        kind = b
        this.receiver = receiver
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves first null; create uses it for kind 3 and the drag kind, which only fill first while
     * they run.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, br1: Continuation<Any?>?, b: Byte) : super(2, br1) {
        kind = b
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Types second as Function<*>; create uses it for kinds 0, 4 and 5, which then set receiver
     * from the input.
     */
    constructor(first: Any?, second: Function<*>?, third: Any?, fourth: Any?, br1: Continuation<Any?>?, b: Byte) : super(2, br1) {
        kind = b
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * p1 becomes the new instance's receiver (or is ignored by kinds 1 and 2) and p2 its
     * completion. Kind 0 reports suspension whatever its body returns, since that body only ever
     * returns the suspended marker or throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val a = Unit
        return when (kind) {
            0.toByte() -> {
                (create(p2 as Continuation<Any?>?, p1) as ViewSuspendLambda).invokeSuspend(a)
                CoroutineStatus.COROUTINE_SUSPENDED
            }
            else -> {
                (create(p2 as Continuation<Any?>?, p1) as ViewSuspendLambda).invokeSuspend(a)
            }
        }
    }

    /**
     * Any kind byte above 5 falls to the last branch and yields kind 6. Kinds 3 and 6 drop first
     * because they use it as storage during the run.
     */
    override fun create(br1: Continuation<Any?>?, input: Any?): Continuation<Any?> {
        return when (kind) {
            0.toByte() -> {
                val e = ViewSuspendLambda(first, second as Function<*>?, third, fourth, br1, 0.toByte())
                e.receiver = input
                e
            }
            1.toByte() -> {
                ViewSuspendLambda(receiver, first, second, third, fourth, br1, 1.toByte())
            }
            2.toByte() -> {
                ViewSuspendLambda(receiver, first, second, third, fourth, br1, 2.toByte())
            }
            3.toByte() -> {
                val e = ViewSuspendLambda(second, third, fourth, br1, 3.toByte())
                e.receiver = input
                e
            }
            4.toByte() -> {
                val e = ViewSuspendLambda(first, second as Function<*>?, third, fourth, br1, 4.toByte())
                e.receiver = input
                e
            }
            5.toByte() -> {
                val e = ViewSuspendLambda(first, second as Function<*>?, third, fourth, br1, 5.toByte())
                e.receiver = input
                e
            }
            else -> {
                val e = ViewSuspendLambda(second, third, fourth, br1, 6.toByte())
                e.receiver = input
                e
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineStatus.COROUTINE_SUSPENDED
        when (kind) {
            // Builds a TextInputSession over the owner's view with an adapter around the input
            // handler. It may launch a SessionObserver, hands the session to the optional
            // callback, and publishes it in the holder before it suspends in startSession.
            0.toByte() -> {
                val holder = third as SessionHolder
                val owner = first as InputSessionOwner
                val failure: Throwable
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the session can only have ended in failure: throwOnFailure
                    // rethrows a stored error, and a normal value is turned into
                    // KotlinNothingValueException, so failure is always set.
                    failure = try {
                        Gestures.throwOnFailure(result)
                        throw KotlinNothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    Gestures.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val view: View = owner.view
                    val pair = AxisPair(view)
                    val session = TextInputSession(owner.view, InputHandlerAdapter(fourth as InputHandler), pair)
                    if (InputFlags.enabled) {
                        // The observer is started only when InputFlags.enabled is true. It
                        // receives the same holder and AxisPair as the session.
                        CoroutineBuilders.launch(scope, null, SessionObserver(holder, pair, null, 0.toByte()), 3)
                    }
                    val callback = second as ((TextInputSession) -> Unit)?
                    if (callback != null) {
                        callback.invoke(session)
                    }
                    // Published before startSession, so the holder already reports this session
                    // while it runs.
                    holder.current = session
                    // The session only ends by throwing, so the holder is cleared below.
                    failure = try {
                        resumed = true
                        owner.startSession(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Reached on both failing paths, an immediate throw from startSession or a failure
                // delivered on resume, so the holder never keeps a finished session.
                holder.current = null
                throw failure
            }
            // Collects a snapshot flow read from the state source into a TextFieldCollector. The
            // layout holder is disposed however collection ends.
            1.toByte() -> {
                val state = receiver as TextLayoutHolder
                var failure: Throwable? = null
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Gestures.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Gestures.throwOnFailure(result)
                    try {
                        val source = first as StateSource
                        val flow = FlowFactory.snapshotFlow(StateReader(source, 8.toByte()))
                        val collector = TextFieldCollector(
                            state,
                            second as TextValueHolder?,
                            third as TextInputController?,
                            fourth as ((Any?) -> Unit)?,
                            1.toByte(),
                        )
                        resumed = true
                        // If collect finishes without suspending, control falls straight through
                        // to the disposal below.
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Acts like a finally block: it runs after normal completion or a caught failure,
                // and runs on resume when collect had suspended.
                JobSupport.dispose(state)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Works out a box around the cursor at the end of the selection and asks the target to
            // scroll it into view.
            2.toByte() -> {
                val a = Unit
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Gestures.throwOnFailure(result)
                } else {
                    Gestures.throwOnFailure(result)
                    val target = receiver as BringIntoViewTarget
                    val edit = first as TextFieldValue
                    val spec = (second as TextLayoutHolder).measureSpec
                    val layout = (third as LayoutResultHolder).value
                    val mapper = fourth as OffsetMapper
                    resumed = true
                    // The selection end is an index into the untransformed text; the mapper
                    // converts it into an offset in the laid-out text.
                    var offset = mapper.toTransformed(TextRanges.end(edit.selection))
                    val bounds: Bounds
                    // With text of length 5, offset 5 is past the last character, so it drops to 4
                    // and uses that character's box. With empty text and offset 0 there is no
                    // character, so a box one unit wide is built at the origin with the style's
                    // default height.
                    if (offset < layout.input.annotatedText.text.length) {
                        bounds = layout.boundingBox(offset)
                    } else if (offset != 0) {
                        offset--
                        bounds = layout.boundingBox(offset)
                    } else {
                        val size = TextSizing.defaultSize(spec.style, spec.density, spec.fontResolver)
                        // The low 32 bits of the packed size hold the height.
                        bounds = Bounds(0.0F, 0.0F, 1.0F, (size and 0xffffffffL).toInt())
                    }
                    val outcome = target.bringIntoView(bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return a
            }
            // Runs the recompose controller. It claims the controller for this coroutine's job,
            // registers a snapshot apply observer, adds the controller to the shared running set,
            // and invalidates every known scope. It then runs the runner block, and releases
            // everything on every exit.
            3.toByte() -> {
                val job: Job
                val registration: ObserverRegistration
                var failure: Throwable? = null
                if (!resumed) {
                    Gestures.throwOnFailure(result)
                    job = JobSupport.jobOf((receiver as CoroutineScope).context())
                    val controller = second as RecomposeController
                    // Under the state lock, a stored close cause is rethrown, a state at or below
                    // ShuttingDown is rejected, and a second runner is refused. Only then is
                    // runnerJob claimed.
                    synchronized(controller.stateLock) {
                        val cause = controller.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if (controller.state.value.compareTo(ControllerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (controller.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        controller.runnerJob = job
                        if (controller.deriveState() != null) {
                            Checks.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The callback is appended to the global apply observers under their lock. The
                    // registration wrapping it is disposed in the shared exit path.
                    val callback = SnapshotCallback(second, 19.toByte())
                    SnapshotGlobals.advanceGlobal(SnapshotGlobals.emptyObserver)
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = CollectionUtils.plus(SnapshotGlobals.applyObservers, callback)
                    }
                    registration = ObserverRegistration(callback)
                    val info = second.info
                    // Appends this controller to the shared linked set unless it is already there.
                    var cell: MutableStateFlow<Any?>
                    var current: LinkedSetSnapshot
                    var updated: LinkedSetSnapshot
                    // Compare-and-set retry: updateState fails if another thread replaced the
                    // snapshot, and the loop rebuilds from the new value. When info is already
                    // present, updated is current and the loop exits without writing.
                    do {
                        cell = RecomposeController.runningControllers
                        current = cell.value as LinkedSetSnapshot
                        val end = Sentinels.END
                        val links = current.links
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val added = links.put(info, Links(end, end))
                            updated = LinkedSetSnapshot(info, info, added)
                        } else {
                            val last = current.lastElement
                            val lastLinks = links.get(last) as Links
                            val added = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end))
                            updated = LinkedSetSnapshot(current.firstElement, info, added)
                        }
                    } while (current !== updated && !cell.updateState(current, updated))
                    var outcome: Any? = null
                    // Every recompose scope in every known composition is invalidated, so the
                    // runner starts by recomposing everything it already knows.
                    try {
                        val owner = second
                        val compositions = synchronized(owner.stateLock) {
                            owner.knownCompositions()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            for (slot in (compositions[index] as ComposeUnit).slots.slotArray) {
                                val scope = slot as? RecomposeScopeRef
                                if (scope != null) {
                                    val composition = scope.owner
                                    if (composition != null) {
                                        composition.invalidate(scope, null)
                                    }
                                }
                            }
                        }
                        val block = RunnerBlock(third as SuspendBlock3?, fourth as PointerInput?, null, 12.toByte())
                        // Locals do not survive suspension, so the job and registration are stored
                        // in fields where the resume branch reads them back.
                        receiver = job
                        first = registration
                        resumed = true
                        outcome = ScopeSupport.coroutineScope(block, this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A failure, or a result that did not suspend, falls through to the cleanup
                    // below.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    registration = first as ObserverRegistration
                    job = receiver as Job
                    try {
                        Gestures.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Shared exit for both branches. The observer is removed, and runnerJob is cleared
                // only if it still holds this job. The controller leaves the running set, then any
                // failure is rethrown.
                registration.dispose()
                val owner = second as RecomposeController
                synchronized(owner.stateLock) {
                    if (owner.runnerJob === job) {
                        owner.runnerJob = null
                    }
                    if (owner.deriveState() != null) {
                        Checks.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                ScopeSupport.removeRunning(second.info)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Runs GestureLoop once for each gesture in the pointer scope until forEachGesture
            // returns.
            4.toByte() -> {
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Gestures.throwOnFailure(result)
                } else {
                    Gestures.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val pointerScope = first as AwaitPointerEventScope
                    val loop = GestureLoop(scope, second as Function1Adapter?, third as Function3Adapter?, fourth as PressGestureScope?, null)
                    resumed = true
                    if (Gestures.forEachGesture(pointerScope, loop, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same pattern as kind 4, but with a TapGestureLoop over a PressGestureScope built from the
            // pointer scope.
            5.toByte() -> {
                val pointerScope = first as AwaitPointerEventScope
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Gestures.throwOnFailure(result)
                } else {
                    Gestures.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val pressScope = PressGestureScope(pointerScope)
                    val loop = TapGestureLoop(
                        scope,
                        pressScope,
                        second as Function1Adapter?,
                        third as Function3Adapter?,
                        fourth as Function1Adapter?,
                        null,
                    )
                    resumed = true
                    if (Gestures.forEachGesture(pointerScope, loop, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val logic = third as ScrollAxisLogic
                val latest = fourth as Ref.ObjectRef<Any?>
                val controller = second as DragController
                var outcome: Any?
                var ref: Ref.ObjectRef<Any?>
                val scope: ScrollScope
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = first as Ref.ObjectRef<Any?>
                    scope = receiver as ScrollScope
                    Gestures.throwOnFailure(result)
                    outcome = result
                } else {
                    Gestures.throwOnFailure(result)
                    scope = receiver as ScrollScope
                    // The delta is passed through the captured axis logic and then through the
                    // controller's scroll logic before it reaches scrollBy.
                    val delta = logic.toFloat(logic.reverseIfNeeded((latest.element as ScrollDelta).delta))
                    val axis = controller.scrollLogic
                    axis.axisValue(axis.reverseIfNeeded(scope.scrollBy(1, axis.reverseOffset(axis.toOffset(delta)))))
                    if ((latest.element as ScrollDelta).isFinished) {
                        return Unit
                    }
                    val events = controller.events
                    // The scope and the event holder are stored before suspending, so the resume
                    // branch can restore them.
                    receiver = scope
                    first = latest
                    resumed = true
                    outcome = ScopeSupport.coroutineScope(ChannelReceive(events, null, 19.toByte()), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    ref = latest
                }
                // ref and latest are the same holder on both paths, so storing the received event
                // here replaces the current event.
                while (true) {
                    ref.element = outcome
                    val event = latest.element as ScrollDelta
                    val trackers = controller.velocity
                    val time = event.time
                    val position = event.delta
                    // The packed position keeps x in the high and y in the low 32 bits.
                    trackers.xAxis.addPoint(Float.fromBits((position shr 32).toInt()), time)
                    trackers.yAxis.addPoint(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    // pollEvent takes an event that is already queued without suspending. Its
                    // points are tracked too, and it is merged into the current event so one
                    // scroll covers both.
                    val next = DragController.pollEvent(controller.events)
                    if (next != null) {
                        val nextTrackers = controller.velocity
                        val nextTime = next.time
                        val nextPosition = next.delta
                        nextTrackers.xAxis.addPoint(Float.fromBits((nextPosition shr 32).toInt()), nextTime)
                        nextTrackers.yAxis.addPoint(Float.fromBits((nextPosition and 0xffffffffL).toInt()), nextTime)
                        latest.element = (latest.element as ScrollDelta).merge(next)
                    }
                    val step = logic.toFloat(logic.reverseIfNeeded((latest.element as ScrollDelta).delta))
                    val axis = controller.scrollLogic
                    axis.axisValue(axis.reverseIfNeeded(scope.scrollBy(1, axis.reverseOffset(axis.toOffset(step)))))
                    if ((latest.element as ScrollDelta).isFinished) {
                        return Unit
                    }
                    val events = controller.events
                    receiver = scope
                    first = latest
                    resumed = true
                    outcome = ScopeSupport.coroutineScope(ChannelReceive(events, null, 19.toByte()), this)
                    if (outcome === suspended) {
                        // A suspended receive leaves the loop and returns the marker. Resuming
                        // re-enters through the resume branch and comes back into this loop.
                        break
                    }
                    ref = latest
                }
                return suspended
            }
        }
    }
}
