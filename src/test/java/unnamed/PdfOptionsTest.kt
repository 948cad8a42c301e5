/*
 * Runs the app on a Robolectric device with native graphics, picks two test pictures, chooses page
 * or long-picture options by tapping their visible labels, and saves to a file in the cache
 * directory. The tests then read the written result back: the PDF's MediaBox entries, the long
 * JPEG's width, or the message shown for a file that isn't a picture. Because the picture work
 * finishes after the taps, each test calls settle repeatedly until the file is complete or the
 * message appears.
 */
package unnamed

import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfOptionsTest {
    @Test
    fun pageOptionsChosenOnThePagesScreenMakeThePdf() {
        // The native graphics start on this thread, not on the thread that reads the chosen pictures.
        android.graphics.BitmapFactory.decodeFile("src/test/resources/pictures/red.png")
        val device = Device().start()
        device.tap("Choose pictures")
        device.pick("src/test/resources/pictures/red.png", "src/test/resources/pictures/blue.png")
        // Orientation is offered for A4 and Letter pages only.
        assertTrue(device.screen(), !device.screen().contains("Orientation"))
        // Orientation only shows once Letter is chosen, so Letter must be tapped before Landscape.
        device.tap("Letter")
        device.tap("Landscape")
        device.tap("Large")
        assertTrue(device.screen(), device.screen().contains("Letter pages (8.5 × 11 in)"))
        assertTrue(device.screen(), device.screen().contains("Letter, landscape · margins: large · quality: high"))
        // The summary on screen and the options the encoder holds must agree, so the taps have
        // both updated the screen and saved the choice.
        assertEquals(ExportOptions(PageSize.Letter, PageOrientation.LANDSCAPE, Margin.Large, Quality.High), device.activity.encoder.settingsState.value.options)
        device.tap("Save")
        // The parent directories are made before save is given the path.
        val target = File(device.activity.cacheDir, "shared/pages.pdf").apply { parentFile!!.mkdirs() }
        device.save(target.path)
        // Writing is not finished when save returns, so settle runs until the file ends with the
        // PDF end marker, at most 500 times, with no failure of its own if it never does.
        repeat(500) { if (!target.readText(Charsets.ISO_8859_1).endsWith("%%EOF\n")) device.settle() }
        val text = target.readText(Charsets.ISO_8859_1)
        // A landscape Letter page is 11 × 8.5 in, which at 72 points per inch is 792 × 612; each
        // of the two pictures has its own page, so the box appears twice.
        assertEquals(2, Regex("/MediaBox \\[0 0 792 612]").findAll(text).count())
    }

    @Test
    fun aLongPictureIsMadeAsWideAsChosen() {
        android.graphics.BitmapFactory.decodeFile("src/test/resources/pictures/red.png")
        val device = Device().start()
        device.tap("Choose pictures")
        device.pick("src/test/resources/pictures/red.png", "src/test/resources/pictures/blue.png")
        device.tap("Long picture")
        assertTrue(device.screen(), device.screen().contains("Width of the picture") && device.screen().contains("Saved as JPEG"))
        device.tap("Widest")
        assertTrue(device.screen(), device.screen().contains("Widest · space: none · quality: high · JPEG"))
        // The picture work's threads are busy a while, so the save request comes after Save's tap settles.
        val busy = CountDownLatch(1)
        // Each submitted task waits on the latch, keeping the encoder's executor busy until it
        // opens.
        repeat(Runtime.getRuntime().availableProcessors()) { device.activity.encoder.executor.submit { busy.await() } }
        device.tap("Save")
        // A separate thread opens the latch after half a second, while the main thread goes on to
        // supply the save target.
        thread { Thread.sleep(500); busy.countDown() }
        val target = File(device.activity.cacheDir, "shared/long.jpg").apply { parentFile!!.mkdirs() }
        device.save(target.path)
        // A length of zero means nothing has been written yet, so settle repeats until bytes
        // arrive, at most 500 times.
        repeat(500) { if (target.length() == 0L) device.settle() }
        // Both pictures made 4 wide (the red one's width), stacked with no space between them.
        assertEquals(4, android.graphics.BitmapFactory.decodeFile(target.path).width)
        // Close leaves the PDF pages for the home screen.
        device.tap("Close")
        assertTrue(device.screen(), device.screen().contains("Take a photo"))
    }

    @Test
    fun aPictureThatCantBeReadStopsTheLongPictureWithItsMessage() {
        val device = Device().start()
        // The name ends in .jpg but the content is plain text, so reading it as a picture fails.
        val bad = File(device.activity.cacheDir, "bad.jpg").apply { writeText("not a picture") }
        device.tap("Choose pictures")
        device.pick("src/test/resources/pictures/red.png", bad.path)
        device.tap("Long picture")
        device.tap("Save")
        // The message only appears once the work has run, so settle until it shows, at most 100
        // times.
        repeat(100) { if (!device.screen().contains("can't be read")) device.settle() }
        assertTrue(device.screen(), device.screen().contains("“bad.jpg” can't be read as a picture."))
    }
}
