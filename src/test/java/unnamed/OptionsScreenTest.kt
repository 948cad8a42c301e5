package unnamed

import android.os.Looper
import com.picturetools.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionsScreenTest {
    private fun find(node: LayoutNode, text: String): LayoutNode? =
        if (node.text == text) node else node.children.firstNotNullOfOrNull { find(it, text) }

    /** The innermost node that can be tapped and shows the text. */
    private fun tap(node: LayoutNode, text: String) {
        fun button(at: LayoutNode): LayoutNode? = at.children.firstNotNullOfOrNull { button(it) }
            ?: at.takeIf { it.tap() != null && find(it, text) != null }
        button(node)!!.tap()!!.invoke()
    }

    @Test
    fun tappingAnOptionSavesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = ComposeHostView(activity)
        var back = 0
        host.setContent(m70 { composer, _ -> cb1.g(activity.encoder, x60 { back++ }, composer as Composer, 0); kotlin.Unit })
        find(host.root, "Quality: 90 %")!!.valueChange()!!.invoke(73.6f)
        tap(host.root, "PNG")
        tap(host.root, "Letter")
        tap(host.root, "Keep the date taken")
        // One turn of the main looper sends the changes, the next composes the screen again.
        repeat(2) { shadowOf(Looper.getMainLooper()).idle() }
        val saved = ImageEncoder(activity).settingsFlow.value
        assertEquals(ImageFormat.Png, saved.format)
        assertEquals(PageSize.Letter, saved.options.pageSize)
        assertEquals(true, saved.keepDate)
        assertEquals(74, saved.quality)
        // PNG takes no quality: the screen, composed again, shows no quality slider.
        assertNull(find(host.root, "Quality: 74 %"))
        assertEquals(true, find(host.root, "PNG")!!.modifier.find("selected"))
        tap(host.root, "Back")
        assertEquals(1, back)
        // An About item opens its dialog, and Close shuts it.
        tap(host.root, "Privacy")
        repeat(2) { shadowOf(Looper.getMainLooper()).idle() }
        tap(host.root, "Close")
        repeat(2) { shadowOf(Looper.getMainLooper()).idle() }
        assertNull(find(host.root, "Close"))
    }
}
