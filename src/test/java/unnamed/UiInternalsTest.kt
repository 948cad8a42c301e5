/*
 * Covers assorted UI internals: render key equality, clamped colour transfer, digit-run splitting,
 * window inset keys, the measure, child and place steps of layout nodes, ruler resolution and the
 * host view's measure scope. It also covers list and settings operations, delegating snapshots,
 * hover handling on a change of source and a buffered flow holder. Most checks build the objects
 * directly, call one method, then read fields or recorded calls.
 */
package unnamed

import android.graphics.Insets
import android.view.WindowInsets
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.unit.LayoutDirection
import kotlin.text.MatchResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiInternalsTest {
    @Test
    fun renderKeysMatchFieldByField() {
        val transform = ReturningNode()
        val weights = floatArrayOf(1f, 2f)
        val key = RenderKey(1L, 2L, 3L, 4L, 5L, weights, transform)
        val same = RenderKey(1L, 2L, 3L, 4L, 5L, weights, transform)
        assertEquals(same, key)
        assertEquals(same.hashCode(), key.hashCode())
        // Weights compare by content: a new array with the same values still gives an equal key.
        assertEquals(RenderKey(1L, 2L, 3L, 4L, 5L, floatArrayOf(1f, 2f), transform), key)
        assertNotEquals(RenderKey(1L, 2L, 3L, 9L, 5L, weights, transform), key)
        // A null weights array differs from a present one, while two keys with null weights hash
        // alike.
        assertNotEquals(RenderKey(1L, 2L, 3L, 4L, 5L, null, transform), key)
        assertEquals(RenderKey(1L, 2L, 3L, 4L, 5L, null, transform).hashCode(), RenderKey(1L, 2L, 3L, 4L, 5L, null, transform).hashCode())
    }

    @Test
    fun colourTransferClampsBeforeOrAfter() {
        // The range is 0 to 1, with one function doubling and the other multiplying by ten.
        val space = RgbColorSpace(0f, 1f, { it * 2 }, { it * 10 })
        // Mode 0 clamps before the tenfold function: 3.0 becomes 1.0, then 10.0. Mode 1 doubles
        // first and clamps after: 0.3 gives 0.6, and 0.8 gives 1.6, clamped to 1.0.
        assertEquals(10.0, ClampedTransferFunction(space, 0).i(3.0) as Double, 0.0)
        assertEquals(0.6, ClampedTransferFunction(space, 1).i(0.3) as Double, 1e-9)
        assertEquals(1.0, ClampedTransferFunction(space, 1).i(0.8) as Double, 0.0)
    }

    @Test
    fun digitRunsSplitTheText() {
        val regex = DigitRunRegex()
        // Runs of digits and of non-digits alternate, and a leading zero stays in its run, as in
        // 034.
        assertEquals(listOf("img", "12", "b", "034"), DigitRunRegex.findAll(regex, "img12b034").map { (it as MatchResult).value }.toList())
        assertEquals("\\d+|\\D+", regex.toString())
    }

    @Test
    fun insetsKeyTakesTheSidesOfItsTypeOnly() {
        val ime = WindowInsets.Type.ime()
        val insets = WindowInsetsCompat(WindowInsets.Builder().setInsets(ime, Insets.of(1, 2, 3, 4)).setVisible(ime, false).build())
        val key = WindowInsetsKey("ime", ime)
        // Updating with a type set that lacks the key's type gives zero sides and leaves the key
        // visible.
        key.update(insets, WindowInsets.Type.statusBars())
        assertEquals("ime(0, 0, 0, 0)", key.toString())
        assertEquals(true, key.visibleState.value)
        // Once the set includes ime the sides are taken, and visibility follows the insets, which
        // mark it hidden here.
        key.update(insets, ime or WindowInsets.Type.statusBars())
        assertEquals("ime(1, 2, 3, 4)", key.toString())
        // For left to right, d, b, c and a return left, top, right and bottom in that order.
        assertEquals(listOf(1, 2, 3, 4), listOf(key.d(null, LayoutDirection.Ltr), key.b(null), key.c(null, LayoutDirection.Ltr), key.a(null)))
        assertEquals(false, key.visibleState.value)
        // Keys compare by type only, whatever their name, and hash to the type itself.
        assertEquals(WindowInsetsKey("other", ime), key)
        assertEquals(ime, key.hashCode())
    }

    @Test
    fun placeStepPlacesTheOuterCoordinatorWithTheOwnersScopeOrItsLookaheads() {
        val node = PlacementLayoutNode()
        node.owner = ComposeHostView(org.robolectric.RuntimeEnvironment.getApplication())
        // The owner's scope marks its placements as motion frames, and the first placement carries
        // that flag over.
        node.owner.placementScope.motionFrame = true
        val coordinator = node.J.a()
        // Packed values hold x in the high 32 bits and y in the low 32 bits. The coordinator holds
        // (1, 1) and the node (3, 4), and mode 2 places the coordinator at their sum, (4, 5), with
        // z-index 2 and no layer.
        coordinator.i = 1L shl 32 or 1L
        node.J.p.L = 3L shl 32 or 4L
        node.J.p.M = 2f
        LayoutPlacementTask(node.J.p, 2).a()
        assertEquals(listOf<Any?>(4L shl 32 or 5L, 2f, null, true), listOf(coordinator.position, coordinator.zIndex, coordinator.layerBlock, coordinator.motionFrame))
        val layer = Function1Adapter { Unit }
        node.J.p.K = layer
        // With a lookahead delegate the placement goes through that delegate's scope, which does
        // not mark a motion frame, and the node's new layer block is used.
        coordinator.A = LookaheadDelegate(PlacementScope())
        LayoutPlacementTask(node.J.p, 2).a()
        assertEquals(listOf<Any?>(layer, false), listOf(coordinator.layerBlock, coordinator.motionFrame))
    }

    @Test
    fun rulersResolveUpThroughTheNodesThatProvideThem() {
        // The scope's node is the lowest of three nested nodes: at position 4 under a middle node,
        // which is at position 2 under the root.
        val line = RulerLine(false, null)
        val host = ComposeHostView(org.robolectric.RuntimeEnvironment.getApplication())
        val root = PlaceableNode(PlacementLayoutNode(), null)
        val middle = PlaceableNode(PlacementLayoutNode(), root).apply { position = 2L }
        val owner = PlaceableNode(PlacementLayoutNode().apply { this.owner = host }, middle).apply { position = 4L }
        val scope = NodeMeasureScope(owner, 0)
        // With no node providing the ruler the result is NaN, and the root records the owner's
        // node as a reader of that line.
        assertTrue(scope.resolveAlignmentLine(line).isNaN())
        assertEquals(setOf(owner.node), root.readBy[line])
        // The root provides 10 in its own coordinates: 6 in the owner's.
        root.rulerValues = LineValueTable(arrayOf(line), floatArrayOf(10f))
        assertEquals(6f, scope.resolveAlignmentLine(line), 0f)
        // The middle node's block provides the ruler from a state; a change of it lays the middle out again.
        val top = SnapshotMutableStateImpl(3f)
        middle.rulerCondition = Function1Adapter { it === line }
        middle.rulerBlock = Function2Adapter { node, ruler -> (node as PlaceableNode).rulerValues = LineValueTable(arrayOf(ruler), floatArrayOf(top.value)); Unit }
        // The middle node's condition accepts this line, so its block supplies the value: 3 from
        // the state arrives as 1 in the owner's coordinates and is found before the root's value.
        assertEquals(1f, scope.resolveAlignmentLine(line), 0f)
        assertEquals(setOf(owner.node), middle.readBy[line])
        // The block read top's value, so once the change is applied the middle node's layout is
        // marked invalid.
        top.value = 5f
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        assertTrue(middle.node.layoutInvalid)
        // A ruler line with its own calculation returns that value directly.
        assertEquals(7f, NodeMeasureScope(owner, 0).resolveAlignmentLine(RulerLine(false) { _, _ -> 7f }), 0f)
        // With skipRulers set the owner resolves nothing, even where values were found before.
        owner.skipRulers = true
        assertTrue(scope.resolveAlignmentLine(line).isNaN())
    }

    @Test
    fun hostScopeReadsTheViewsDensityDirectionAndWidth() {
        val host = ComposeHostView(org.robolectric.RuntimeEnvironment.getApplication())
        // Laying out the host at 300 by 200 sets the width that the scope reports.
        host.layout(0, 0, 300, 200)
        val scope = host.placementScope as NodeMeasureScope
        val metrics = host.resources.displayMetrics
        assertEquals(listOf<Any>(metrics.density, host.resources.configuration.fontScale, androidx.compose.ui.unit.LayoutDirection.Ltr, 300),
            listOf<Any>(scope.density2, scope.fontScale, scope.layoutDirection2, scope.widthPx))
        // Nothing provides a ruler at the host, so it resolves to NaN.
        assertTrue(scope.resolveAlignmentLine(RulerLine(true, null)).isNaN())
    }

    @Test
    fun listOperationsInsertOrChangeTheFormat() {
        val list = mutableListOf("a", "d")
        // An index and items insert the items at that index and return true; an empty list changes
        // nothing and returns false.
        assertEquals(true, ListOperation(1, listOf("b", "c")).invoke(list))
        assertEquals(listOf("a", "b", "c", "d"), list)
        assertEquals(false, ListOperation(0, emptyList<String>()).invoke(list))
        val options = PdfOptions(PageSize.A4, PageOrientation.AUTO, Margin.Small, Quality.High)
        val settings = Settings(ImageFormat.Jpeg, 90, options, true, PageLook.Clean, true)
        // A format and a quality build a copy of the settings with only those two changed.
        assertEquals(Settings(ImageFormat.Webp, 40, options, true, PageLook.Clean, true), ListOperation(ImageFormat.Webp, 40).invoke(settings))
    }
}

class SnapshotPartsTest {
    /**
     * Each observer logs its name and the value it was called with, so the log shows the order of
     * calls.
     */
    private fun observer(log: MutableList<String>, name: String) = Function1Adapter { log += "$name $it"; Unit }

    @Test
    fun transparentSnapshotReadsThroughItsOwnObserverFirst() {
        val log = ArrayList<String>()
        val readOnly = SnapshotFunctions.GLOBAL.u(observer(log, "parent")) as ReadonlySnapshot
        assertEquals(true, readOnly.f())
        // The wrapper takes its parent's id and read-only flag, and its read observer calls its
        // own observer before the parent's.
        val snapshot = DelegatingPlaceable(readOnly, observer(log, "own"), true, true)
        assertEquals(readOnly.g(), snapshot.g())
        assertEquals(true, snapshot.f())
        snapshot.e().i("w")
        assertEquals(listOf("own w", "parent w"), log)
        log.clear()
        // With placement tracking the merged chain goes straight to the parent's nested snapshot.
        val nested = snapshot.u(observer(log, "nested")) as ReadonlySnapshot
        nested.e().i("x")
        // The nested observer runs first, then the wrapper's, then the parent's.
        assertEquals(listOf("nested x", "own x", "parent x"), log.take(3))
        // The wrapper refuses k, and n fails over a read-only parent.
        try { snapshot.k(); org.junit.Assert.fail() } catch (expected: UnsupportedOperationException) {}
        try { snapshot.n(object : StateObject {}); org.junit.Assert.fail() } catch (expected: IllegalStateException) {}
        // Disposing the wrapper disposes its parent too.
        snapshot.c()
        assertEquals(true, snapshot.c && readOnly.c)
    }

    @Test
    fun withoutAParentTheGlobalSnapshotTakesItsPlace() {
        val log = ArrayList<String>()
        val own = observer(log, "own")
        val snapshot = DelegatingPlaceable(null, own, false, false)
        // With no parent observer to merge, e returns the own observer unchanged.
        assertEquals(own, snapshot.e())
        assertEquals(SnapshotFunctions.GLOBAL.g(), snapshot.g())
        val state = object : StateObject {}
        // n records the state as modified in the global snapshot.
        snapshot.n(state)
        assertEquals(true, state in SnapshotFunctions.GLOBAL.modified)
        // Without placement tracking a nested snapshot reads through a wrapper with the merged chain.
        val nested = snapshot.u(observer(log, "nested")) as DelegatingPlaceable
        assertEquals(true, nested.f())
        nested.e().i("y")
        assertEquals(listOf("nested y", "own y"), log)
        // Disposing a wrapper that has no parent leaves the global snapshot open.
        snapshot.c()
        assertEquals(false, SnapshotFunctions.GLOBAL.c)
    }

    @Test
    fun readOnlySnapshotsTakeFreshIdsAndFrameTimesTurnToMillis() {
        val first = SnapshotFunctions.GLOBAL.u(null).g()
        // Each read-only snapshot takes the next id.
        assertEquals(first + 1, SnapshotFunctions.GLOBAL.u(null).g())
        val times = ArrayList<Any?>()
        // Mode 1 passes nanoseconds on as whole milliseconds: 2,500,000 becomes 2, with the half
        // dropped.
        TimestampMapper({ times += it; Unit }, 1).i(2_500_000L)
        assertEquals(listOf<Any?>(2L), times)
    }
}

class LayoutPlacementTaskTest {
    /**
     * Wraps a block as the d method of a measure result, which the child pass below runs to place
     * the children.
     */
    private fun result(block: () -> Unit) = object : MeasureResult {
        override fun d() = block()
    }

    @Test
    fun measureStepMeasuresTheOuterCoordinatorWithTheNodesConstraints() {
        val node = PlacementLayoutNode()
        val measured = result {}
        var seen: Any? = null
        // The outer coordinator's measure records the constraints it gets and returns the prepared
        // result.
        node.J.a().measure = Function1Adapter { seen = it; measured }
        node.J.p.F = 42L
        LayoutPlacementTask(node.J.p, 0).a()
        assertEquals(42L, seen)
        // Mode 0 measures with the node's constraints F, 42 here, and keeps the result where
        // o().H0() reads it.
        assertSame(measured, node.J.p.o().H0())
    }

    @Test
    fun childPassMarksTheChildrenLeftUnplacedAndRestoresTheirFlags() {
        val parent = PlacementLayoutNode()
        val (a, b, c) = listOf(PlacementLayoutNode(), PlacementLayoutNode(), PlacementLayoutNode())
        parent.children = ChildNodeVector(a, b, c)
        // Every child starts placed, with its index as m and with B.e set.
        listOf(a, b, c).forEachIndexed { i, child -> child.J.p.m = i; child.J.p.placed = true; child.J.p.B.e = true }
        a.I.d.s = true
        a.J.p.p = UsageByParent.InMeasureBlock
        b.J.p.p = UsageByParent.InLayoutBlock
        b.J.c = true
        b.J.q = LookaheadPassDelegate()
        val grandchild = PlacementLayoutNode().apply { J.p.placed = true }
        b.children = ChildNodeVector(grandchild)
        // Placement counts taken during the pass start from 5.
        parent.J.i = 5
        val seen = ArrayList<Boolean>()
        // Places c, then a, reading a's alignment lines; b is left unplaced.
        parent.I.d.result = result {
            for (child in listOf(c, a)) {
                seen += child.I.d.s
                child.J.p.m = parent.J.i++
            }
            a.J.p.B.d = true
        }
        LayoutPlacementTask(parent.J.p, 1).a()
        // Both children read s as false while the block runs, although a started with it set.
        assertEquals(listOf(false, false), seen)
        assertEquals(listOf(true, false, false), listOf(a, b, c).map { it.I.d.s })
        // Each child's l holds the m it had before the pass.
        assertEquals(listOf(0, 1, 2), listOf(a, b, c).map { it.J.p.l })
        // v gives the order of placement within this pass, c first and a second, and Int.MAX_VALUE
        // for b, which was not placed.
        assertEquals(listOf(1, Int.MAX_VALUE, 0), listOf(a, b, c).map { it.v() })
        // The pass marks the parent's z-order and layers invalid.
        assertTrue(parent.zOrderInvalid && parent.layerInvalid)
        // The unplaced b is marked unplaced together with its child and its lookahead delegate.
        assertEquals(listOf(true, false, true, false, false), listOf(a, b, c, grandchild).map { it.J.p.placed } + b.J.q.placed)
        // Only a keeps its usage; b's layout-block usage is cleared to NotUsed.
        assertEquals(listOf(UsageByParent.InMeasureBlock, UsageByParent.NotUsed, UsageByParent.NotUsed), listOf(a, b, c).map { it.J.p.p })
        // Only a, whose alignment lines were read during the pass, keeps B.e set.
        assertEquals(listOf(true, false, false), listOf(a, b, c).map { it.J.p.B.e })
    }
}

class ValueModifierElementTest {
    @Test
    fun aNewSourceEndsTheHoverOnTheOldOneAnEqualOneKeepsIt() {
        val seen = ArrayList<Pair<ModelValue, Interaction>>()
        // Each fake source records every interaction it is sent, paired with itself.
        fun source(): ModelValue = object : ModelValue, MutableInteractionSource by MutableInteractionSource() {
            override fun tryEmit(interaction: Interaction) = seen.add(this to interaction)
        }
        val (old, new) = source() to source()
        val node = ValueModifierElement(old).d() as CoroutineOwner
        assertSame(old, node.value)
        // The pointer entered: the node keeps the hover it told the source about.
        val enter = HoverInteraction.Enter()
        node.hover = enter
        // Updating with the same source keeps both the hover and the value.
        ValueModifierElement(old).f(node)
        assertEquals(listOf(enter, old), listOf(node.hover, node.value))
        // A different source leads to an Exit for the stored Enter being sent to the old source;
        // then the hover is cleared and the new source is stored.
        ValueModifierElement(new).f(node)
        assertEquals(listOf(old to enter), seen.map { (to, exit) -> to to (exit as HoverInteraction.Exit).enter })
        assertEquals(listOf(null, new), listOf(node.hover, node.value))
    }
}

class HolderNodeTest {
    @Test
    fun holderCollectsItsSourceBufferedOnItsContext() = kotlinx.coroutines.runBlocking {
        val names = ArrayList<String?>()
        val source = object : Flow<Any?> {
            override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
                for (i in 1..3) {
                    names += kotlinx.coroutines.currentCoroutineContext()[kotlinx.coroutines.CoroutineName]?.name
                    collector.emit(i)
                }
            }
        }
        // The name shows which context the upstream ran in.
        val context = kotlinx.coroutines.CoroutineName("holder") + kotlinx.coroutines.Dispatchers.IO
        val seen = ArrayList<Any?>()
        // Capacity 1 with SUSPEND drops nothing, so all three values arrive in order, and every
        // upstream emission saw the holder's context name.
        HolderNode(source, context, 1, BufferOverflow.SUSPEND).collect { seen += it }
        assertEquals(listOf<Any?>(1, 2, 3), seen)
        assertEquals(listOf("holder", "holder", "holder"), names)
    }
}
