/*
 * A three-argument suspend loop that keeps a CompositionHolder's pending work in step with a
 * PointerInput. It waits until the holder reports work, runs an ApplyChangesFrame through the
 * input when frame work exists, then drains the holder's pending set, posts a change event and
 * starts over. The working lists and sets are created once and kept in fields across suspensions.
 * The companion's clearAll and drainPending act on the same holder under its lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableScatterSet
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CacheSyncCoroutine(
    val tracker: CompositionHolder,
    completion: Continuation<Any?>?
) : CoroutineLambda(3, completion), SuspendBlock3 {
    /**
     * These fields mirror the locals of invokeSuspend. They are written before every suspension
     * point and read back on resume, because locals do not survive a return.
     */
    var firstList: ArrayList<Any?>? = null
    var secondList: ArrayList<Any?>? = null
    var thirdList: ArrayList<Any?>? = null
    var firstSet: MutableScatterSet<Any?>? = null
    var secondSet: MutableScatterSet<Any?>? = null
    var thirdSet: MutableScatterSet<Any?>? = null
    var setView: Batch? = null
    var fourthSet: MutableScatterSet<Any?>? = null
    /**
     * 0 means a fresh start, 1 resumes after waiting for work, and 2 resumes after a frame ran;
     * any other value is rejected.
     */
    var label: Byte = 0
    var input: PointerInput? = null

    // The work loop below never finishes, so the call always reports suspension.
    override fun invoke(scope: Any?, input: Any?, continuation: Any?): Any? {
        val scopeHandle = scope as CoroutineScope
        val pointerInput = input as PointerInput
        val completion = continuation as Continuation<Any?>
        // The loop runs on a new instance so that each call gets its own label and collections;
        // only the pointer input is passed over before it starts.
        val coroutine = CacheSyncCoroutine(tracker, completion)
        coroutine.input = pointerInput
        coroutine.invokeSuspend(Unit)
        return CoroutineStatus.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineStatus.COROUTINE_SUSPENDED
        val input: PointerInput?
        val firstList: ArrayList<Any?>?
        val secondList: ArrayList<Any?>?
        val thirdList: ArrayList<Any?>?
        val firstSet: MutableScatterSet<Any?>?
        val secondSet: MutableScatterSet<Any?>?
        val thirdSet: MutableScatterSet<Any?>?
        val setView: Batch?
        val fourthSet: MutableScatterSet<Any?>?
        var step: Int
        when (label.toInt()) {
            // A fresh start creates all the working collections empty, and setView is built over
            // thirdSet.
            0 -> {
                ResultUtils.throwOnFailure(result)
                input = this.input
                firstList = ArrayList()
                secondList = ArrayList()
                thirdList = ArrayList()
                val emptySet = PackedSets.EMPTY
                firstSet = MutableScatterSet<Any?>()
                secondSet = MutableScatterSet<Any?>()
                thirdSet = MutableScatterSet<Any?>()
                setView = Batch(thirdSet)
                fourthSet = MutableScatterSet<Any?>()
                step = 0
            }
            // Resumption restores every local from the fields and rethrows a failed result before
            // rejoining the loop at the matching step.
            1 -> {
                fourthSet = this.fourthSet
                setView = this.setView
                thirdSet = this.thirdSet
                secondSet = this.secondSet
                firstSet = this.firstSet
                thirdList = this.thirdList
                secondList = this.secondList
                firstList = this.firstList
                input = this.input
                ResultUtils.throwOnFailure(result)
                step = 1
            }
            2 -> {
                fourthSet = this.fourthSet
                setView = this.setView
                thirdSet = this.thirdSet
                secondSet = this.secondSet
                firstSet = this.firstSet
                thirdList = this.thirdList
                secondList = this.secondList
                firstList = this.firstList
                input = this.input
                ResultUtils.throwOnFailure(result)
                step = 2
            }
            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            when (step) {
                0 -> {
                    val holder = tracker
                    val sharedState = CompositionHolder.sharedState
                    synchronized(holder.lock) {}
                    val owner = tracker
                    this.input = input
                    this.firstList = firstList
                    this.secondList = secondList
                    this.thirdList = thirdList
                    this.firstSet = firstSet
                    this.secondSet = secondSet
                    this.thirdSet = thirdSet
                    this.setView = setView
                    this.fourthSet = fourthSet
                    // The label is set before the wait so that a resume from the waiter continues
                    // at step 1.
                    this.label = 1
                    val awaited: Any?
                    if (!owner.hasPendingWork()) {
                        // The holder's work check is repeated under its lock, and the waiter is
                        // stored as workContinuation only if the check is still false. This closes
                        // the gap after the unlocked check: work that arrives in between makes the
                        // waiter resume here at once instead of staying parked.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.prepare()
                        val toResume = synchronized(owner.lock) {
                            if (owner.hasPendingWork()) {
                                waiter
                            } else {
                                owner.workContinuation = waiter
                                null
                            }
                        }
                        toResume?.resume(Unit)
                        val waited = waiter.result()
                        // A result other than the suspended marker means the waiter was already
                        // resumed, so the loop goes straight on to step 1.
                        awaited = if (waited !== CoroutineStatus.COROUTINE_SUSPENDED) Unit else waited
                    } else {
                        awaited = Unit
                    }
                    if (awaited === suspended) {
                        return suspended
                    }
                    step = 1
                }
                1 -> {
                    val holder = tracker
                    val sharedState = CompositionHolder.sharedState
                    if (holder.hasFrameWork()) {
                        // The frame is handed the same collection instances on every round,
                        // because they are created only at label 0.
                        val frame = ApplyChangesFrame(
                            tracker, thirdSet, fourthSet, firstList, secondList,
                            firstSet, thirdList, secondSet, setView
                        )
                        this.input = input
                        this.firstList = firstList
                        this.secondList = secondList
                        this.thirdList = thirdList
                        this.firstSet = firstSet
                        this.secondSet = secondSet
                        this.thirdSet = thirdSet
                        this.setView = setView
                        this.fourthSet = fourthSet
                        // Label 2 makes a resume after runFrame continue with the drain step.
                        this.label = 2
                        if (input!!.runFrame(frame, this) === suspended) {
                            return suspended
                        }
                        step = 2
                    } else {
                        step = 0
                    }
                }
                else -> {
                    val holder = tracker
                    val sharedState = CompositionHolder.sharedState
                    // Under the holder's lock, the pending set is copied and emptied, and the
                    // tracked sets, observed set and state map are cleared. Because this all
                    // happens in one locked section, other code that takes holder.lock never sees
                    // a partial reset.
                    val changes = synchronized(holder.lock) {
                        val pending = holder.pendingSet
                        if (pending.size != 0) {
                            val copied = ItemLists.copyOf(pending)
                            holder.pendingSet.clear()
                            val tracked = holder.trackedSets
                            tracked.first.clear()
                            tracked.second.clear()
                            holder.observedSet.clear()
                            // Each copied reference is paired with the state removed for it from
                            // stateMap. With pending references A and B, the list holds (A,
                            // stateA) and (B, stateB) before the map is cleared.
                            val collected = ItemList(copied.size)
                            val items = copied.items
                            val count = copied.size
                            for (index in 0 until count) {
                                val reference = items[index] as ContentReference?
                                val state = holder.stateMap.remove(reference)
                                collected.add(Pair<Any?, Any?>(reference, state))
                            }
                            holder.stateMap.clear()
                            collected
                        } else {
                            EmptyItems.LIST
                        }
                    }
                    val items = changes.items
                    val count = changes.size
                    for (index in 0 until count) {
                        val pair = items[index] as Pair<Any?, Any?>
                        val reference = pair.first as ContentReference?
                        val state = pair.second as ContentState?
                    }
                    // After each drain, the notifier's counter is reset to 0 and a ChangeEvent is
                    // posted on its channel, even when nothing was pending.
                    val notifier = tracker.notifier
                    notifier.counter.set(0)
                    notifier.channel.post(ChangeEvent(16))
                    step = 0
                }
            }
        }
    }

    companion object {
        /**
         * Resets every collection it is given while holding the holder's lock. The two lists are
         * emptied, and each session in sessions, abandonedSet and lateAbandonedSet is abandoned
         * and removed from the holder. Each session in appliedSet is only marked applied, and
         * clearedSet is emptied without visiting its members.
         */
        @JvmStatic
        fun clearAll(
            holder: CompositionHolder,
            firstList: ArrayList<Any?>,
            secondList: ArrayList<Any?>,
            sessions: ArrayList<Any?>,
            abandonedSet: MutableScatterSet<Any?>,
            appliedSet: MutableScatterSet<Any?>,
            clearedSet: MutableScatterSet<Any?>,
            lateAbandonedSet: MutableScatterSet<Any?>
        ) {
            synchronized(holder.lock) {
                firstList.clear()
                secondList.clear()
                val size = sessions.size
                for (i in 0 until size) {
                    val session = sessions[i] as Session
                    session.abandon()
                    holder.removeSession(session)
                }
                sessions.clear()
                // Each metadata word covers 8 slots; a slot is occupied when its control byte is below 0x80.
                val elements = abandonedSet.elements
                val metadata = abandonedSet.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // A group is scanned only if some control byte fails the test of having
                        // its top bit set and its lowest bit clear. When all eight bytes pass, the
                        // result equals the full top-bit mask and the group is skipped.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The slot count is 8 for every group before lastIndex and 7 for the
                            // group at lastIndex. For example, with three metadata longs lastIndex
                            // is 1, so group 0 gives 8 - 0 and group 1 gives 8 - 1.
                            val slots = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // The low byte is the current slot's control byte; shifting the
                                // word right by 8 after each slot brings the next one down.
                                if ((word and 0xffL) < 128L) {
                                    // The slot index is the group times 8 plus the slot, so slot 3
                                    // of group 2 is element 19.
                                    val session = elements[(group shl 3) + slot] as Session
                                    session.abandon()
                                    holder.removeSession(session)
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // Clearing comes after the walk, so every member is abandoned and removed from the
                // holder before the set forgets it.
                abandonedSet.clear()
                val appliedElements = appliedSet.elements
                val appliedMetadata = appliedSet.metadata
                val appliedLastIndex = appliedMetadata.size - 2
                if (appliedLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = appliedMetadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - appliedLastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    (appliedElements[(group shl 3) + slot] as Session).markApplied()
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == appliedLastIndex) {
                            break
                        }
                        group++
                    }
                }
                appliedSet.clear()
                clearedSet.clear()
                val lateElements = lateAbandonedSet.elements
                val lateMetadata = lateAbandonedSet.metadata
                val lateLastIndex = lateMetadata.size - 2
                if (lateLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = lateMetadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - lateLastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val session = lateElements[(group shl 3) + slot] as Session
                                    session.abandon()
                                    holder.removeSession(session)
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lateLastIndex) {
                            break
                        }
                        group++
                    }
                }
                lateAbandonedSet.clear()
            }
        }

        @JvmStatic
        fun drainPending(sink: ArrayList<Any?>, holder: CompositionHolder) {
            // Empties sink first, then under the lock appends every pending reference in order and
            // clears the source. Sink therefore ends up holding exactly the references pending at
            // that moment, and with nothing pending it is left empty.
            sink.clear()
            synchronized(holder.lock) {
                val pending = holder.pendingReferences
                val size = pending.size
                for (i in 0 until size) {
                    sink.add(pending[i] as ContentReference?)
                }
                holder.pendingReferences.clear()
            }
        }
    }
}
