/*
 * Two pointer-input loops share one class. With stateId 0 it reads every Initial-pass event and
 * mirrors each one into snapshot.state.active. With stateId 1 it reads Main-pass events until it
 * can classify the pressed pointers against the owner change's position. invoke runs a fresh
 * instance from create. Before each awaitPointerEvent a loop saves its scope in continuation and
 * sets resumed, so a resumption carries on with the event as result.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Pointer-event loops: stateId 0 tracks the initial pass, otherwise decides whether a press moved past the touch slop.
class StateCheckCoroutine : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {
    var resumed = false
    /**
     * Despite its type, this holds the AwaitPointerEventScope passed to create as value.
     */
    var continuation: Any? = null
    val stateId: Byte
    /**
     * TrackSnapshot for stateId 0, PointerInputChange for stateId 1; the loops cast it back to
     * those types.
     */
    val owner: Any?

    constructor(owner: Any?, completion: Continuation<Any?>?, stateId: Byte) : super(completion) {
        this.stateId = stateId
        this.owner = owner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as AwaitPointerEventScope?
        val completion = p2 as Continuation<Any?>?
        when (stateId.toInt()) {
            0 -> {
                (create(completion, scope) as StateCheckCoroutine).invokeSuspend(Unit)
                // Body 0 ends only by throwing, so invoke always reports suspension for it.
                return COROUTINE_SUSPENDED
            }
            else -> return (create(completion, scope) as StateCheckCoroutine).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (stateId.toInt()) {
            0 -> {
                val coroutine = StateCheckCoroutine(owner as TrackSnapshot?, completion, 0)
                coroutine.continuation = value as Continuation<Any?>?
                return coroutine
            }
            else -> {
                val coroutine = StateCheckCoroutine(owner as PointerInputChange?, completion, 1)
                coroutine.continuation = value as Continuation<Any?>?
                return coroutine
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        when (stateId.toInt()) {
            0 -> {
                val resumed = this.resumed
                val scope: AwaitPointerEventScope?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = continuation as AwaitPointerEventScope?
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    scope = continuation as AwaitPointerEventScope?
                    this.continuation = scope
                    this.resumed = true
                    outcome = scope!!.awaitPointerEvent(PointerEventPass.Initial, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                do {
                    val event = outcome as PointerEvent?
                    val snapshot = owner as TrackSnapshot
                    // active is the negation of PointerEvents.test for each event, updated on
                    // every event.
                    val active: Boolean = !PointerEvents.test(event)
                    snapshot.state.active.value = active
                    this.continuation = scope
                    this.resumed = true
                    outcome = scope!!.awaitPointerEvent(PointerEventPass.Initial, this)
                } while (outcome !== suspended)
                return suspended
            }

            else -> {
                val scope = continuation as AwaitPointerEventScope?
                val resumed = this.resumed
                var decision: Int
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    decision = 0
                    if (decision != 0) {
                        return decision
                    }
                    this.continuation = scope
                    this.resumed = true
                    outcome = scope!!.awaitPointerEvent(PointerEventPass.Main, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                do {
                    val changes = (outcome as PointerEvent).changes
                    val pressed = ArrayList<Any?>()
                    // Only changes still pressed take part in the decision.
                    for (change in changes) {
                        if (change.pressed) {
                            pressed.add(change)
                        }
                    }
                    // 1: nothing pressed, 0: one press still within the touch slop, 2: otherwise.
                    decision = if (pressed.isEmpty()) {
                        1
                    } else if (pressed.size <= 1 &&
                        !(Offset.getDistance(Offset.minus((pressed[0] as PointerInputChange).position, (owner as PointerInputChange).position)) > scope!!.viewConfiguration().touchSlop())
                    ) {
                        0
                    } else {
                        2
                    }
                    // A nonzero decision ends the loop as the coroutine's value. Example: owner at
                    // (0,0) and one press now at (3,4) gives distance 5; with touchSlop 8 the
                    // decision is 0 and the loop waits again, and with touchSlop 4 it returns 2.
                    if (decision != 0) {
                        return decision
                    }
                    this.continuation = scope
                    this.resumed = true
                    outcome = scope!!.awaitPointerEvent(PointerEventPass.Main, this)
                } while (outcome !== suspended)
                return suspended
            }
        }
    }
}
