/*
 * Exercises a text field's horizontal scroll modifier and a notifier's deferred delivery of
 * changed values. The field is composed once before and once after its scroll state learns that
 * the text overflows, and the scroll callback is then called directly with drag amounts. For the
 * notifier, an observer entry's changed set is filled and the deferred action is run twice.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFieldScrollTest {
    @Test
    fun aFieldScrollsOnlyWithinItsTextOnceItOverflows() {
        val position = ListScrollState(Orientation.Horizontal, 0f)
        val root = LayoutNode()
        val composer = ComposerImpl(root)
        val field = Function2Adapter { c, _ ->
            (c as Composer).startNode(ScrollbarContentLambda(position, true, null).invoke(ModifierCompanion.INSTANCE, c, 0) as Modifier)
            c.p(true)
            Unit
        }
        composer.compose(field)
        // Text that fits takes no scroll.
        assertNull(root.children[0].modifier.find("scroll"))
        // With 40 and 100 the asserts show the offset ranging from 0 to 60: a drag of -100 stops
        // at 60, and a drag of 200 back returns -60 and reaches 0.
        position.updateScroll(Orientation.Horizontal, Bounds2(0f, 0f, 10f, 10f), 40, 100)
        composer.compose(field)
        @Suppress("UNCHECKED_CAST")
        val scroll = root.children[0].modifier.find("scroll") as (Float) -> Float
        // Left to right, a drag to the left (negative) moves further into the text, up to its end.
        assertEquals(60f, scroll(-100f), 0f)
        assertEquals(60f, position.scrollOffset.g(), 0f)
        assertEquals(-60f, scroll(200f), 0f)
        assertEquals(0f, position.scrollOffset.g(), 0f)
    }

    @Test
    fun changedValuesReachTheirObserverOnceEach() {
        val seen = ArrayList<Any?>()
        val entry = ObserverEntry(FlowCollector { seen += it; Unit })
        val notifier = ChangeNotifier().apply { entries.content = arrayOf(entry); entries.size = 1 }
        (1..9).forEach { entry.changed.add("v$it") }
        DeferredAction(notifier, 5.toByte()).invoke()
        assertEquals((1..9).map { "v$it" }, seen)
        // A second run delivers nothing, so the delivered values are cleared after each run.
        DeferredAction(notifier, 5.toByte()).invoke()
        assertEquals(9, seen.size)
    }
}
