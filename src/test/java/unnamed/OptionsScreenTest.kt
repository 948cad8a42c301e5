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

    @Test
    fun tappingAnOptionSavesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = ComposeHostView(activity)
        host.setContent(m70 { composer, _ -> OptionsScreen.content(activity.encoder, composer as Composer); kotlin.Unit })
        find(host.root, "Quality: 90 %")!!.valueChange()!!.invoke(73.6f)
        find(host.root, "PNG")!!.tap()!!.invoke()
        find(host.root, "Letter")!!.tap()!!.invoke()
        find(host.root, "Keep the date taken")!!.tap()!!.invoke()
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
    }
}
