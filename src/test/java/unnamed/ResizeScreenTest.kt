/*
 * Drives the Resize & convert tool through a Robolectric Device on real PNG files. Each test opens
 * the tool with applyEdit, lets the UI settle, then taps labels and reads the rendered screen
 * text. Saves are checked by decoding the written file. The file-size test polls session state
 * until its background encoding ends. The last test reaches into the layout tree to fire focus and
 * value callbacks by hand.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResizeScreenTest {
    /** The Resize & convert tool on red.png (4 x 3). */
    private fun openRed() = Device().start().apply {
        val red = File("src/test/resources/pictures/red.png").absoluteFile
        // The empty PageArchive object supplies no behaviour of its own; the single PageItem
        // carries the file URI, name and MIME type.
        activity.editor.applyEdit(MergeFlag.Resize, listOf(PageItem(Uri.fromFile(red).toString(), "red.png", "image/png")), object : PageArchive {})
        settle()
    }

    @Test
    fun resizeByPercentageShowsAndSavesTheNewSize() {
        val device = openRed()
        // red.png is 4 × 3 pixels and 73 bytes on disk, so both the original line and the current
        // size start out the same.
        assertTrue(device.screen(), device.screen().contains("Original: 4 × 3 px · 73 B · PNG"))
        assertTrue(device.screen(), device.screen().contains("4 × 3 px · "))
        device.tap("Percentage")
        device.tap("200 %")
        // 200 % doubles each side: 4 × 3 becomes 8 × 6.
        assertTrue(device.screen(), device.screen().contains("8 × 6 px · "))
        device.tap("PNG")
        device.tap("Save")
        val saved = File(device.activity.cacheDir, "red-200.png")
        device.save(saved.path)
        // Settling is bounded at 100 rounds, so a save that never finishes fails the decode below
        // instead of hanging.
        repeat(100) { if (!device.screen().contains("Saved.")) device.settle() }
        val bitmap = BitmapFactory.decodeFile(saved.path)
        assertEquals(8 to 6, bitmap.width to bitmap.height)
        // The result's picture opens full screen.
        device.tap("Picture 8 × 6")
        assertTrue(device.screen(), device.screen().contains("Picture 8 × 6\n  [Close]"))
    }

    @Test
    fun heightToMatchTheWidthKeepsThePicturesShape() {
        val device = openRed()
        device.tap("Width and height")
        (device.activity.editor.resizeState.value as ResizeSession).targetWidth.value = 8
        device.tap("Height to match the width")
        // Matching the 4:3 shape, a width of 8 gives a height of 8 × 3 / 4 = 6.
        assertTrue(device.screen(), device.screen().contains("Width: 8 px\n        Height: 6 px"))
    }

    @Test
    fun detailsShowTheSizeFileSizeAndTypeUntilCloseOrBack() {
        val device = openRed()
        device.tap("Details")
        assertTrue(device.screen(), device.screen().contains("Size: 4 × 3 px\n  File size: 73 B\n  Type: image/png\n  [Close]"))
        device.tap("Close")
        assertTrue(device.screen(), device.screen().contains("[Details]"))
        device.tap("Details")
        device.back()
        assertTrue(device.screen(), device.screen().contains("[Details]"))
    }

    @Test
    fun largestFileSizeLowersQualityThenSizeUntilTheResultFits() {
        val device = Device().start()
        val noisy = File(device.activity.cacheDir, "noisy.png")
        val random = java.util.Random(1)
        // OR-ing with -0x1000000 sets the alpha byte to 0xFF, so every random pixel is opaque.
        // Seed 1 makes the noise repeatable, and noise compresses poorly, giving a large file to
        // shrink.
        val pixels = IntArray(600 * 600) { random.nextInt() or -0x1000000 }
        noisy.outputStream().use { android.graphics.Bitmap.createBitmap(pixels, 600, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        device.activity.editor.applyEdit(MergeFlag.Resize, listOf(PageItem(Uri.fromFile(noisy).toString(), "noisy.png", "image/png")), object : PageArchive {})
        device.settle()
        val session = device.activity.editor.resizeState.value as ResizeSession
        ActionRef(session, 2).invoke(ImageFormat.Jpeg)
        ActionRef(session, 5).invoke(10)
        // The many encodes take a while on a busy machine: wait for the result, up to a minute.
        val deadline = System.currentTimeMillis() + 60_000
        // Keeps settling while the result is still over 10 000 bytes or still calculating, but
        // gives up at the deadline so the assertion below reports the last result.
        while ((session.lastInfo.value!!.bytes > 10_000 || session.calculating.value) && System.currentTimeMillis() < deadline) device.settle()
        val info = session.lastInfo.value!!
        // The source is 600 × 600, so a fitting result must be smaller than 600 and still square.
        assertTrue(info.toString(), info.fits && info.bytes <= 10_000 && info.width < 600 && info.height == info.width)
        assertTrue(device.screen(), device.screen().contains("At most: 10 KB"))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aFocusedSizeFieldEditsInAnInputSessionUntilItLosesTheFocus() {
        val device = openRed()
        // Depth-first search for the first node whose text begins with "Longest side:".
        fun field(node: LayoutNode): LayoutNode? = if (node.text?.startsWith("Longest side:") == true) node else node.children.firstNotNullOfOrNull { field(it) }
        // The node's focusChanged modifier callback is pulled out and called directly with made-up
        // focus states.
        val focus = field(device.host().root)!!.modifier.find("focusChanged") as (Any?) -> Any?
        val service = TextInputService.LOCAL.defaultValue as TextInputService
        // Gaining focus opens an input session holding the current longest side, 4, of the 4 × 3
        // picture.
        focus(FocusState { true })
        val session = service.session!!
        assertEquals("4", session.value.value.text)
        focus(FocusState { true })
        // A second gain of focus reuses the open session and does not start a new one.
        assertSame(session, service.session)
        field(device.host().root)!!.valueChange()!!.invoke("800")
        device.settle()
        assertTrue(device.screen(), device.screen().contains("Longest side: 800 px"))
        // Losing focus ends the input session.
        focus(FocusState { false })
        assertNull(service.session)
    }
}
