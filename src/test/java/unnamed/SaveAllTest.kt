/*
 * Checks the Save all paths: every picture in the Resize tool, or every frame of a GIF in the
 * Frames tool, is written as its own file into a chosen folder. The encoder then reports a tally.
 * Messages are gathered from the encoder's flow by a collector that starts before the test acts.
 */
package unnamed

import android.net.Uri
import java.io.File
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveAllTest {
    /**
     * The collector runs in the editor's scope for the rest of the test; settle lets it subscribe
     * before any message is sent.
     */
    private fun Device.messages(): MutableList<String> = mutableListOf<String>().also { list ->
        activity.editor.scope.launch { activity.encoder.messageFlow.collect { list += it } }
        settle()
    }

    @Test
    fun saveAllWritesEveryPictureIntoTheFolderWithATally() {
        val device = Device().start()
        val messages = device.messages()
        val pictures = listOf("red", "blue").map { File("src/test/resources/pictures/$it.png").absoluteFile }
        device.activity.editor.applyEdit(MergeFlag.Resize, pictures.map { PageItem(Uri.fromFile(it).toString(), it.name, "image/png") }, object : PageArchive {})
        device.settle()
        device.tap("PNG")
        device.tap("Save all")
        val folder = File(device.activity.cacheDir, "all").apply { mkdirs() }
        device.save(folder.path)
        // The directory listing order is not fixed, so the names are sorted before comparing.
        assertEquals(listOf("blue.png", "red.png"), folder.list()!!.sorted())
        assertEquals("2 files saved.", messages.last())
        assertTrue(device.screen(), device.screen().contains("2 files saved."))
    }

    @Test
    fun framesAreSavedOneFileEachIntoTheFolder() {
        val device = Device().start()
        val messages = device.messages()
        // The GIF bytes come from LoadTest; the screen wait below expects the file to hold two
        // frames.
        val file = File(device.activity.cacheDir, "a.gif").apply { writeBytes(LoadTest.gif()) }
        device.activity.editor.applyEdit(MergeFlag.Frames, listOf(PageItem(Uri.fromFile(file).toString(), "a.gif", "image/gif")), object : PageArchive {})
        // Waits at most 100 settles for the frames to be read, then goes on.
        repeat(100) { if (!device.screen().contains("Frame 1 of 2")) device.settle() }
        device.activity.editor.launchEdit(MergeFlag.Frames, false)
        device.settle()
        val folder = File(device.activity.cacheDir, "frames").apply { mkdirs() }
        device.save(folder.path)
        // Saving runs in the background, so this waits, with a bound, for a message that ends in
        // "saved.".
        repeat(100) { if (messages.lastOrNull()?.endsWith("saved.") != true) device.settle() }
        // Only files named after the GIF's base name with a dash are counted, one per frame.
        assertEquals(2, folder.list()!!.filter { it.startsWith("a-") }.size)
        assertEquals("2 files saved.", messages.last())
    }
}
