package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class HomeBarTest {
    @Test
    fun labelsShowInTheirButtonsAndTapsRunTheirActions() {
        val composer = f80(LayoutNode())
        var taps = 0
        val content = m70 { c, _ ->
            for (kind in intArrayOf(15, 16, 20)) ze0.c({ taps++; lv1.a }, null, true, null, null, null, null, null, vi.N(kind, ActionBarRenderer(kind.toByte()), c as Composer), c, 0, 0x1F8)
            lv1.a
        }
        composer.compose(content)
        val buttons = composer.root.children
        assertEquals(listOf("Choose pictures", "Take a photo", "Options"), buttons.map { b -> b.children.mapNotNull { it.text }.single() })
        buttons[0].tap()!!.invoke()
        composer.compose(content)
        assertEquals(3, composer.root.children.size)
        assertEquals(1, taps)
    }
}
