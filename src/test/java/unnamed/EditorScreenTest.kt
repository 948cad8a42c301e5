/*
 * Drives the editor's screens end to end in a Robolectric activity with native graphics, so
 * pictures really decode and draw. Each test loads files into a tool through editor.applyEdit,
 * settles the device, acts through taps and value changes, and then checks both the text from
 * device.screen() and the controller state behind the tool. The private helpers walk the
 * LayoutNode tree depth first. node finds the first node whose text starts with a label. The other
 * two find the first node that carries a draw or image modifier and use that modifier's value.
 */
package unnamed

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorScreenTest {
    /**
     * The search is pre-order, so a node is tested before its children and the earliest match
     * wins. For example, "Frame" would match "Frame 1 of 2". It returns null when no text starts
     * with the label.
     */
    private fun node(node: LayoutNode, text: String): LayoutNode? =
        if (node.text?.startsWith(text) == true) node else node.children.firstNotNullOfOrNull { node(it, text) }

    /**
     * Finds the control by its label and calls its value-change callback directly, as a slider
     * drag would. The !! operators fail the test when the label or the callback is missing.
     * settle() lets state and screen catch up before the caller asserts.
     */
    private fun Device.change(text: String, value: Any) {
        node(host().root, text)!!.valueChange()!!.invoke(value)
        settle()
    }

    /** The colour halfway along the frames slider's track, drawn 100 x 10. */
    @Suppress("UNCHECKED_CAST")
    private fun Device.trackMiddle(): Int {
        // The first node in pre-order that has a draw modifier is taken as the track, so this
        // relies on no earlier node in the tree drawing.
        fun track(node: LayoutNode): LayoutNode? = if (node.modifier.find("draw") != null) node else node.children.firstNotNullOfOrNull { track(it) }
        // Draws the track at density 1 into a fresh 100 × 10 bitmap, and pixel (50, 5) is its
        // centre. With two frames, that pixel reads the inactive colour on frame 1 and the active
        // colour on frame 2.
        val bitmap = android.graphics.Bitmap.createBitmap(100, 10, android.graphics.Bitmap.Config.ARGB_8888)
        (track(host().root)!!.modifier.find("draw") as (Any?) -> Any?)(DrawScope(android.graphics.Canvas(bitmap), 100f, 10f, 1f))
        return bitmap.getPixel(50, 5)
    }

    /** The picture that the picture viewer shows. */
    private fun Device.viewed(): android.graphics.Bitmap {
        // As with the track, the first node in pre-order that has an image modifier is taken, and
        // its modifier value is cast straight to a Bitmap.
        fun viewer(node: LayoutNode): LayoutNode? = if (node.modifier.find("image") != null) node else node.children.firstNotNullOfOrNull { viewer(it) }
        return viewer(host().root)!!.modifier.find("image") as android.graphics.Bitmap
    }

    @Test
    fun tuneSliderChangesThePageAndItsPicture() {
        val device = Device().start()
        val red = File("src/test/resources/pictures/red.png").absoluteFile
        // Loads the red test picture into the Adjust (tune) tool, passing an empty anonymous
        // PageArchive.
        device.activity.editor.applyEdit(MergeFlag.Adjust, listOf(PageItem(Uri.fromFile(red).toString(), "red.png", "image/png")), object : PageArchive {})
        device.settle()
        val controller = device.activity.editor.adjustState.value as PageController
        assertTrue(device.screen(), device.screen().contains("Picture 4 × 3"))
        // Pixel (0, 0) of the result is kept so the brightness change can be shown to alter the
        // picture, not only the state and the label.
        val before = controller.result.value!!.bitmap.getPixel(0, 0)
        device.change("Brightness", 60)
        assertEquals(60, controller.getState().brightness)
        assertTrue(device.screen(), device.screen().contains("Brightness: 60"))
        assertTrue(controller.result.value!!.bitmap.getPixel(0, 0) != before)
        device.tap("Auto fix")
        assertTrue(controller.getState().autoFix && device.screen().contains("[Auto fix: On"))
        device.tap("Looks")
        device.tap("Mono")
        assertEquals(Look.Mono, controller.getState().looks)
        device.tap("Save")
        val saved = File(device.activity.cacheDir, "tuned.jpg")
        device.save(saved.path)
        // Saving completes asynchronously. Up to 100 rounds run, and each round settles only while
        // "Saved." is missing. The file length then shows that bytes were written.
        repeat(100) { if (!device.screen().contains("Saved.")) device.settle() }
        assertTrue(saved.length() > 0)
        // The message stays with the tool it was posted in; the question that replaces the tool shows it once, under the buttons.
        device.back()
        assertEquals("  [Leave]\n  [Cancel]\n  Saved.\n", device.screen())
        // Leave returns to the tool list, where [Tune] shows and the message is gone.
        device.tap("Leave")
        assertTrue(device.screen(), device.screen().contains("[Tune]") && !device.screen().contains("Saved."))
    }

    @Test
    fun tuneMirrorAndFlipTurnThePicture() {
        val device = Device().start()
        val picture = File(device.activity.cacheDir, "two.png")
        // A 2 × 1 PNG with red at x = 0 and blue at x = 1, so a mirror shows up as pixel 0 turning
        // blue.
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), 2, 1, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        device.activity.editor.applyEdit(MergeFlag.Adjust, listOf(PageItem(Uri.fromFile(picture).toString(), "two.png", "image/png")), object : PageArchive {})
        device.settle()
        val controller = device.activity.editor.adjustState.value as PageController
        device.tap("Mirror")
        // The mirrored result arrives after rendering, so the device settles up to 100 times until
        // pixel 0 reads blue.
        repeat(100) { if (controller.result.value!!.bitmap.getPixel(0, 0) != 0xFF0000FF.toInt()) device.settle() }
        assertEquals(0xFF0000FF.toInt(), controller.result.value!!.bitmap.getPixel(0, 0))
        // A tap on the picture shows it full screen, mirrored, until Close.
        device.tap("Picture")
        assertEquals(0xFF0000FF.toInt(), device.viewed().getPixel(0, 0))
        device.tap("Close")
        device.tap("Flip")
        assertTrue(controller.getState().mirrored && controller.getState().flipped)
        // After mirror and then flip, the first pixel of render() is still blue, the same as after
        // the mirror alone. So on this one-row picture the flip does not swap left and right.
        assertEquals(0xFF0000FF.toInt(), controller.render()!!.pixels[0])
    }

    @Test
    fun framesBrowserStepsPlaysAndPauses() {
        val device = Device().start()
        // LoadTest.gif() supplies the animation, which has two frames according to the "Frame 1 of
        // 2" check below.
        val file = File(device.activity.cacheDir, "a.gif").apply { writeBytes(LoadTest.gif()) }
        device.activity.editor.applyEdit(MergeFlag.Frames, listOf(PageItem(Uri.fromFile(file).toString(), "a.gif", "image/gif")), object : PageArchive {})
        device.settle()
        assertTrue(device.screen(), device.screen().contains("Frame 1 of 2"))
        assertTrue(device.screen(), device.screen().contains("GIF animation."))
        // The test expects the upper 32 bits of each SliderColors Long to equal the Int pixel that
        // Bitmap.getPixel returns, hence ushr 32 and toInt().
        assertEquals((SliderColors.DEFAULT.inactiveTrack ushr 32).toInt(), device.trackMiddle())
        device.tap("Next")
        // Frame 2 is labelled 0.07 s, which matches the 70 ms that frame 1 stays up during
        // playback below.
        assertTrue(device.screen(), device.screen().contains("Frame 2 of 2 · 0.07 s"))
        assertEquals((SliderColors.DEFAULT.activeTrack ushr 32).toInt(), device.trackMiddle())
        device.tap("Previous")
        assertTrue(device.screen(), device.screen().contains("Frame 1 of 2"))
        device.tap("Play")
        val counter = device.activity.editor.framesState.value as Counter
        assertTrue(counter.playing.value)
        // Frame 1 stays up for the 70 ms to frame 2's start, the last one 100 ms, then it wraps.
        device.wait(70)
        assertTrue(device.screen(), device.screen().contains("Frame 2 of 2"))
        device.wait(100)
        assertTrue(device.screen(), device.screen().contains("Frame 1 of 2"))
        device.tap("Pause")
        assertTrue(!counter.playing.value)
    }

    @Test
    fun shownFrameIsShared() {
        val device = Device().start()
        val file = File(device.activity.cacheDir, "a.gif").apply { writeBytes(LoadTest.gif()) }
        device.activity.editor.applyEdit(MergeFlag.Frames, listOf(PageItem(Uri.fromFile(file).toString(), "a.gif", "image/gif")), object : PageArchive {})
        device.settle()
        device.tap("Next")
        device.tap("Share")
        // The share is started as a chooser, so the real send intent is the EXTRA_INTENT inside
        // the started activity's intent.
        val sent = shadowOf(device.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/jpeg", sent.type)
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared file is named after the GIF plus the shown frame number, a-2.jpg for frame 2,
        // and it decodes back to 4 × 2.
        assertTrue(uri.toString(), uri.toString().endsWith("/a-2.jpg"))
        val picture = BitmapFactory.decodeStream(device.activity.contentResolver.openInputStream(uri))
        assertEquals(listOf(4, 2), listOf(picture.width, picture.height))
    }

    @Test
    fun aStillPictureHasNoFramesToBrowse() {
        val device = Device().start()
        val red = File("src/test/resources/pictures/red.png").absoluteFile
        device.activity.editor.applyEdit(MergeFlag.Frames, listOf(PageItem(Uri.fromFile(red).toString(), "red.png", "image/png")), object : PageArchive {})
        device.settle()
        // The Frames tool given a single still PNG shows this message instead of a frame browser.
        assertTrue(device.screen(), device.screen().contains("This file has only one picture."))
    }
}
