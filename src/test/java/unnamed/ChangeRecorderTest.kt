/*
 * Drives a ChangeRecorder, which records node changes as ints in ops and their object arguments in
 * data, then replays them onto an Applier through applyChanges. A logging Applier turns each
 * callback into a string, so the order of replayed calls can be compared. The tests cover replay
 * order and the emptying that follows it. They also cover a RemoveNodesOperation reading the ints
 * that replaceNode records, removeRoot telling a RememberObserver root it is forgotten, a failing
 * change wrapped in ApplyException with the records kept, and RowIterator walking a GroupTable.
 */
package unnamed

import androidx.compose.runtime.RememberObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ChangeRecorderTest {
    /**
     * Logs every Applier callback as text, so a test can compare the order of replayed changes as
     * a list.
     */
    private class LoggingApplier(root: Any?) : Applier() {
        val log = ArrayList<String>()
        /**
         * Seeds the applier's root with the same object each test gives the recorder.
         */
        init { this.root = root }
        override fun insertNode(node: Any?) { log += "insert $node" }
        override fun endGroup() { log += "end" }
        override fun replaceNode(index: Int, count: Int) { log += "replace $index $count" }
        override fun moveNode(from: Int, to: Int, count: Int) { log += "move $from $to $count" }
        override fun endRoot() { log += "endRoot" }
        override fun updateNode(anchor: Int, value: Any?) { log += "update $anchor $value" }
        /**
         * Calls the block with the recorded argument and a null second argument, then logs what it
         * returns, which is how the test sees "ran x".
         */
        override fun invokeBlock(block: SuspendFunction2, argument: Any?) { log += "block ${block.invoke(argument, null)}" }
        override fun removeRoot() { log += "removeRoot" }
        override fun finish() { log += "finish" }
    }

    @Test
    fun replaysRecordedChangesInOrderAndEmptiesItself() {
        val recorder = ChangeRecorder("root")
        recorder.insertNode("a")
        recorder.moveNode(2, 5, 1)
        recorder.updateNode(3, "text")
        recorder.replaceNode(4, 2)
        recorder.invokeBlock(object : SuspendFunction2 { override fun invoke(p1: Any?, p2: Any?) = "ran $p1" }, "x")
        recorder.endGroup()
        val applier = LoggingApplier("root")
        recorder.applyChanges(applier, ApplyScope(HashSet()))
        // "finish" comes after the last recorded change, so it ends every replay, including an
        // empty one.
        assertEquals(
            listOf("insert a", "move 2 5 1", "update 3 text", "replace 4 2", "block ran x", "end", "finish"),
            applier.log
        )
        // A successful replay clears both the ops ints and the data objects.
        assertEquals(0, recorder.ops.size)
        assertEquals(0, recorder.data.size)
        // Emptied, the recorder replays nothing the second time.
        val again = LoggingApplier("root")
        recorder.applyChanges(again, ApplyScope(HashSet()))
        assertEquals(listOf("finish"), again.log)
    }

    @Test
    fun theRemoveOperationRemovesAsTheRecordersTwoIntChangeDoes() {
        val recorder = ChangeRecorder("root")
        recorder.replaceNode(4, 2)
        val applier = LoggingApplier("root")
        // The operation reads the two ints recorded after the op code.
        RemoveNodesOperation.INSTANCE.fill(OperationIntArgs(recorder.ops, 1), applier, null, null, null)
        recorder.applyChanges(applier, ApplyScope(HashSet()))
        assertEquals(listOf("replace 4 2", "replace 4 2", "finish"), applier.log)
    }

    @Test
    fun removingAnAbandonedRootTellsItForgotten() {
        var forgotten = 0
        val root = object : RememberObserver {
            override fun onRemembered() {}
            override fun onForgotten() { forgotten++ }
            override fun onAbandoned() {}
        }
        val recorder = ChangeRecorder(root)
        recorder.removeRoot()
        recorder.removeRoot()
        val applier = LoggingApplier(root)
        // The scope's set holds the root, and each of the two recorded removeRoot calls reaches
        // onForgotten, giving 2. On the next replay the set is empty, so the count stays at 2.
        recorder.applyChanges(applier, ApplyScope(hashSetOf<Any>(root)))
        assertEquals(2, forgotten)
        recorder.removeRoot()
        recorder.applyChanges(LoggingApplier(root), ApplyScope(HashSet()))
        assertEquals(2, forgotten)
    }

    @Test
    fun aFailingChangeKeepsTheRecordAndStillFinishes() {
        val recorder = ChangeRecorder(null)
        recorder.endGroup()
        // The node argument is a string, so replaying this change throws ClassCastException.
        // applyChanges wraps it in ApplyException with the failing index (2) and the recorder's
        // own ops array.
        recorder.removeNode(7, "not a node")
        val applier = LoggingApplier(null)
        try {
            recorder.applyChanges(applier, ApplyScope(HashSet()))
            fail()
        } catch (e: ApplyException) {
            assertTrue(e.cause is ClassCastException)
            assertEquals(2, e.index)
            assertSame(recorder.ops, e.ops)
        }
        // The change before the failure and finish still reach the applier, and the records are
        // kept rather than cleared: three ints and one data value.
        assertEquals(listOf("end", "finish"), applier.log)
        assertEquals(3, recorder.ops.size)
        assertEquals(1, recorder.data.size)
    }

    @Test
    fun rowWalkStepsByGroupSizeAndNoticesChanges() {
        // Three groups of five ints; offset 3 is each group's size: group 0 spans 2, group 2 spans 1.
        val table = GroupTable(intArrayOf(0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0))
        // Walking groups 0 to 3, group 0 spans 2, so the next stop is group 2. Group 2 spans 1,
        // which reaches 3 and ends the walk.
        val walk = RowIterator(table, 0, 3)
        val seen = walk.asSequence().map { (it as GroupView).index }.toList()
        assertEquals(listOf(0, 2), seen)
        val changed = RowIterator(table, 0, 3)
        // Bumping version after the iterator was built makes next throw, although hasNext still
        // returns true.
        table.version++
        assertTrue(changed.hasNext())
        try { changed.next(); fail() } catch (expected: ConcurrentModificationException) {}
        // While writerActive is set, even building an iterator throws.
        table.writerActive = true
        try { RowIterator(table, 0, 3); fail() } catch (expected: ConcurrentModificationException) {}
        // An empty table with the range 0 to 0 has nothing to visit.
        assertFalse(RowIterator(GroupTable(IntArray(0)).also { it.version = 0 }, 0, 0).hasNext())
    }
}
