package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.saveable.SaverScope
import org.junit.Assert.assertEquals
import org.junit.Test

class ListScrollStateTest {
    @Test
    fun cursorBoxIsScrolledIntoViewWithinTheTextAndSaved() {
        // A viewport 40 high over text 100 high.
        val position = ListScrollState(Orientation.Vertical, 0f)
        position.updateScroll(Orientation.Vertical, Bounds2(0f, 50f, 10f, 80f), 40, 100)
        assertEquals(40f, position.scrollOffset.g()) // the box's bottom at the viewport's end
        assertEquals(60f, position.viewportSize.g())
        position.scrollOffset.h(60f)
        position.updateScroll(Orientation.Vertical, Bounds2(1f, 50f, 10f, 80f), 40, 100)
        assertEquals(50f, position.scrollOffset.g()) // the box's top at the viewport's start
        position.updateScroll(Orientation.Vertical, Bounds2(0f, 200f, 10f, 230f), 40, 100)
        assertEquals(60f, position.scrollOffset.g()) // never past the text's end

        val saved = with(ListScrollState.SAVER) { SaverScope { true }.save(position) }!!
        val restored = ListScrollState.SAVER.restore(saved)!!
        assertEquals(60f, restored.scrollOffset.g())
        assertEquals(Orientation.Vertical, restored.layoutInfo.value)
    }
}
