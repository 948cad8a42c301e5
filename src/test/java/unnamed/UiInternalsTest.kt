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
