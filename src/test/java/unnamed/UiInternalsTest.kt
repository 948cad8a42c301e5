package unnamed

import android.graphics.Insets
import android.view.WindowInsets
import kotlin.text.MatchResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
        assertNotEquals(RenderKey(1L, 2L, 3L, 9L, 5L, weights, transform), key)
        assertNotEquals(RenderKey(1L, 2L, 3L, 4L, 5L, null, transform), key)
        assertEquals(RenderKey(1L, 2L, 3L, 4L, 5L, null, transform).hashCode(), RenderKey(1L, 2L, 3L, 4L, 5L, null, transform).hashCode())
    }

    @Test
    fun colourTransferClampsBeforeOrAfter() {
        val space = t91(0f, 1f, { it * 2 }, { it * 10 })
        assertEquals(10.0, s91(space, 0).i(3.0) as Double, 0.0)
        assertEquals(0.6, s91(space, 1).i(0.3) as Double, 1e-9)
        assertEquals(1.0, s91(space, 1).i(0.8) as Double, 0.0)
    }

    @Test
    fun digitRunsSplitTheText() {
        val regex = s71()
        assertEquals(listOf("img", "12", "b", "034"), s71.a(regex, "img12b034").map { (it as MatchResult).value }.toList())
        assertEquals("\\d+|\\D+", regex.toString())
    }

    @Test
    fun insetsKeyTakesTheSidesOfItsTypeOnly() {
        val ime = WindowInsets.Type.ime()
        val insets = sz1(WindowInsets.Builder().setInsets(ime, Insets.of(1, 2, 3, 4)).setVisible(ime, false).build())
        val key = WindowInsetsKey("ime", ime)
        key.update(insets, WindowInsets.Type.statusBars())
        assertEquals("ime(0, 0, 0, 0)", key.toString())
        assertEquals(true, key.visibleState.value)
        key.update(insets, ime or WindowInsets.Type.statusBars())
        assertEquals("ime(1, 2, 3, 4)", key.toString())
        assertEquals(listOf(1, 2, 3, 4), listOf(key.d(null, bh0.Ltr), key.b(null), key.c(null, bh0.Ltr), key.a(null)))
        assertEquals(false, key.visibleState.value)
        assertEquals(WindowInsetsKey("other", ime), key)
        assertEquals(ime, key.hashCode())
    }

    @Test
    fun listOperationsInsertOrChangeTheFormat() {
        val list = mutableListOf("a", "d")
        assertEquals(true, ListOperation(1, listOf("b", "c")).invoke(list))
        assertEquals(listOf("a", "b", "c", "d"), list)
        assertEquals(false, ListOperation(0, emptyList<String>()).invoke(list))
        val options = PdfOptions(PageSize.A4, PageOrientation.AUTO, Margin.Small, Quality.High)
        val settings = Settings(ImageFormat.Jpeg, 90, options, true, PageLook.Clean, true)
        assertEquals(Settings(ImageFormat.Webp, 40, options, true, PageLook.Clean, true), ListOperation(ImageFormat.Webp, 40).invoke(settings))
    }
}

class SnapshotPartsTest {
    private fun observer(log: MutableList<String>, name: String) = i70 { log += "$name $it"; Unit }

    @Test
    fun transparentSnapshotReadsThroughItsOwnObserverFirst() {
        val log = ArrayList<String>()
        val readOnly = rj1.j.u(observer(log, "parent")) as r61
        assertEquals(true, readOnly.f())
        val snapshot = DelegatingPlaceable(readOnly, observer(log, "own"), true, true)
        assertEquals(readOnly.g(), snapshot.g())
        assertEquals(true, snapshot.f())
        snapshot.e().i("w")
        assertEquals(listOf("own w", "parent w"), log)
        log.clear()
        // With placement tracking the merged chain goes straight to the parent's nested snapshot.
        val nested = snapshot.u(observer(log, "nested")) as r61
        nested.e().i("x")
        assertEquals(listOf("nested x", "own x", "parent x"), log.take(3))
        try { snapshot.k(); org.junit.Assert.fail() } catch (expected: UnsupportedOperationException) {}
        try { snapshot.n(object : ll1 {}); org.junit.Assert.fail() } catch (expected: IllegalStateException) {}
        snapshot.c()
        assertEquals(true, snapshot.c && readOnly.c)
    }

    @Test
    fun withoutAParentTheGlobalSnapshotTakesItsPlace() {
        val log = ArrayList<String>()
        val own = observer(log, "own")
        val snapshot = DelegatingPlaceable(null, own, false, false)
        assertEquals(own, snapshot.e())
        assertEquals(rj1.j.g(), snapshot.g())
        val state = object : ll1 {}
        snapshot.n(state)
        assertEquals(true, state in rj1.j.modified)
        // Without placement tracking a nested snapshot reads through a wrapper with the merged chain.
        val nested = snapshot.u(observer(log, "nested")) as DelegatingPlaceable
        assertEquals(true, nested.f())
        nested.e().i("y")
        assertEquals(listOf("nested y", "own y"), log)
        snapshot.c()
        assertEquals(false, rj1.j.c)
    }

    @Test
    fun readOnlySnapshotsTakeFreshIdsAndFrameTimesTurnToMillis() {
        val first = rj1.j.u(null).g()
        assertEquals(first + 1, rj1.j.u(null).g())
        val times = ArrayList<Any?>()
        TimestampMapper({ times += it; Unit }, 1).i(2_500_000L)
        assertEquals(listOf<Any?>(2L), times)
    }
}
