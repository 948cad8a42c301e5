package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionsScreenTest {
    private fun find(node: LayoutNode, text: String): LayoutNode? =
        if (node.text == text) node else node.children.firstNotNullOfOrNull { find(it, text) }

    private fun tappable(node: LayoutNode): LayoutNode? = if (node.tap() != null) node else node.children.firstNotNullOfOrNull { tappable(it) }

    @Test
    fun optionsAreSavedAsTheyAreTapped() {
        val device = Device().start()
        // Home's buttons say they are buttons; the options' section titles that they are headings.
        assertEquals(0, (tappable(device.host().root)!!.modifier.find("semantics") as Map<*, *>)["role"])
        device.tap("Options")
        assertEquals(true, (find(device.host().root, "Saving pictures")!!.modifier.find("semantics") as Map<*, *>)["heading"])
        find(device.host().root, "Quality: 90 %")!!.valueChange()!!.invoke(73.6f)
        device.tap("PNG")
        device.tap("Letter")
        device.tap("Keep the date taken")
        val saved = ImageEncoder(device.activity).settingsFlow.value
        assertEquals(ImageFormat.Png, saved.format)
        assertEquals(PageSize.Letter, saved.options.pageSize)
        assertEquals(true, saved.keepDate)
        assertEquals(74, saved.quality)
        // PNG takes no quality: the screen, composed again, shows no quality slider.
        assertFalse(device.screen().contains("Quality"))
        assertEquals(true, find(device.host().root, "PNG")!!.modifier.find("selected"))
        // The About items: the version alone under its headline; a dialog that Close shuts, and one that back shuts; Back leaves the options.
        assertTrue(device.screen().contains("  1.0\n      Version\n"))
        device.tap("Privacy")
        device.tap("Close")
        assertFalse(device.screen().contains("Close"))
        device.tap("Licences")
        device.back()
        assertFalse(device.screen().contains("Close"))
        device.tap("Back")
        assertTrue(device.screen().contains("[Choose pictures]"))
    }
}
