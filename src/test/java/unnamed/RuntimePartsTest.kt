/*
 * Unit tests for small runtime pieces, each built and called directly without a UI. They cover
 * snapshot-scoped bit flags, LongSextet equality and hashing, and an animation's end value taken
 * at its duration. They also check the binder's ChildData binding and the lower state a
 * RangeTracker holds while its observer runs.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class RuntimePartsTest {
    /**
     * Reads the record that is visible in the current snapshot, so the result differs inside and
     * outside an entered snapshot.
     */
    private fun flagsOf(state: BitFlagState) = (Snapshots.readable(state.record) as BitFlagRecord).flags

    @Test
    fun bitFlagsChangeOnlyTheGivenBitsAndStayInTheirSnapshot() {
        val state = BitFlagState()
        state.setFirstRecord(BitFlagRecord(0b101))
        // Clearing 0b100 from 0b101 leaves only 0b001; other bits are untouched.
        state.setFlag(0b100, false)
        assertEquals(0b001, flagsOf(state))
        val snapshot = Snapshot.takeMutableSnapshot()
        snapshot.enter { state.setFlag(0b010, true) }
        // The write made inside the mutable snapshot stays hidden from the global state until it
        // is applied.
        assertEquals(0b001, flagsOf(state))
        snapshot.enter { assertEquals(0b011, flagsOf(state)) }
        // check() throws if applying the snapshot failed.
        snapshot.apply().check()
        snapshot.dispose()
        assertEquals(0b011, flagsOf(state))
        // Setting a bit that is already set writes no new record.
        val before = state.record
        state.setFlag(0b010, true)
        // The record is the same object, so a no-op set is detectable by identity.
        assertSame(before, state.record)
    }

    @Test
    fun sextetsCompareEveryFieldAndHashInOrder() {
        val values = longArrayOf(1, 2, 3, 4, 5, 6)
        val sextet = LongSextet(1, 2, 3, 4, 5, 6)
        assertEquals(LongSextet(1, 2, 3, 4, 5, 6), sextet)
        assertNotEquals(LongSextet(1, 2, 3, 4, 5, 7), sextet)
        assertNotEquals(LongSextet(0, 2, 3, 4, 5, 6), sextet)
        var power = 1
        repeat(6) { power *= 31 }
        // contentHashCode folds each value as 31 * h + v starting from h = 1. LongSextet must fold
        // from 0, so its hash is lower by 31^6 = 887 503 681, which still fits in an Int.
        assertEquals(values.contentHashCode() - power, sextet.hashCode())
    }

    private class Point(val at: Long) : AnimationVectorBase()

    @Test
    fun endValueIsTheValueAtTheDuration() {
        val motion = object : TernaryOperation {
            override fun isUnbounded() = false
            override fun durationOf(start: AnimationVectorBase, end: AnimationVectorBase, startVelocity: AnimationVectorBase) = 300L
            override fun valueAt(time: Long, start: AnimationVectorBase, end: AnimationVectorBase, startVelocity: AnimationVectorBase): AnimationVectorBase = Point(time)
            override fun velocityAt(time: Long, start: AnimationVectorBase, end: AnimationVectorBase, startVelocity: AnimationVectorBase): AnimationVectorBase = Point(0)
        }
        /**
         * The stub's valueAt returns its time, so the end value's time of 300 shows endValue
         * samples valueAt at durationOf.
         */
        assertEquals(300L, (motion.endValue(Point(0), Point(1), Point(0)) as Point).at)
    }

    @Test
    fun binderGivesChildDataABindingOverItsRecords() {
        val binder = ValueBinder()
        binder.recordSet = RecordSet()
        // Given null, bindResult makes a new ChildData whose binding points at the binder's record
        // set.
        val fresh = binder.bindResult(null) as ChildData
        assertSame(binder.recordSet, fresh.binding.recordSet)
        val existing = ChildData()
        // An existing ChildData comes back as the same object, rebound to the binder's records.
        assertSame(existing, binder.bindResult(existing))
        assertSame(binder.recordSet, existing.binding.recordSet)
        assertNotSame("other", binder.bindResult("other"))
    }

    @Test
    fun trackerHoldsTheLowerStateWhileTheObserverRuns() {
        val tracker = RangeTracker()
        val seen = ArrayList<ObserverState>()
        // The observer records tracker.state as it stands during each callback.
        tracker.observer = StateObserver { _, _ -> seen += tracker.state }
        tracker.state = ObserverState.CREATED
        val owner = object : StateOwner {}
        // From CREATED, ON_START makes the state STARTED, yet the observer sees CREATED, the lower
        // of the two states.
        tracker.dispatch(owner, StateEvent.ON_START)
        assertEquals(ObserverState.STARTED, tracker.state)
        tracker.state = ObserverState.RESUMED
        // From RESUMED, ON_STOP moves to CREATED, and the observer again sees CREATED.
        tracker.dispatch(owner, StateEvent.ON_STOP)
        assertEquals(listOf(ObserverState.CREATED, ObserverState.CREATED), seen)
        assertEquals(ObserverState.CREATED, tracker.state)
        tracker.state = null
        // With no current state, dispatch throws before the observer is called, so seen keeps its
        // two entries.
        try { tracker.dispatch(owner, StateEvent.ON_RESUME); fail() } catch (expected: NullPointerException) {}
        assertEquals(2, seen.size)
    }
}
