/*
 * Tests the editor's view model through a real MainActivity built by Robolectric. It covers the
 * tool stack and undo, saving a tuned photo with its EXIF date, cancelling an overlapping
 * mutation, and replacing a PDF page with its cropped version. Work that ends later is awaited
 * with idleUntil, which drains the main looper and polls a condition. JUnit makes a new instance
 * for each test, so every test gets its own activity and editor.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import com.picturetools.app.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorViewModelTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val editor = activity.editor

    /**
     * Idles the main looper up to 300 times with a 10 ms sleep between rounds, so it waits about 3
     * s at most. On timeout it returns silently and leaves the failure to the assertion that
     * follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** A 40 × 30 JPEG taken on the given date. */
    private fun photo(date: String): PageItem {
        // Every call writes to the same camera/p.jpg, so a later call overwrites an earlier photo.
        val file = File(activity.cacheDir, "camera/p.jpg").apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The date is written as DateTimeOriginal in EXIF's colon-separated form, and the save
        // test reads that same tag back from the output.
        ExifInterface(file.absolutePath).apply { setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, date); saveAttributes() }
        return PageItem(Uri.fromFile(file).toString(), "p.jpg", "image/jpeg")
    }

    @Test
    fun toolsStackAndUndoDropsTheirState() {
        val picture = photo("2020:01:02 03:04:05")
        // With no pictures the tool does not open, so only Home is on the stack.
        editor.applyEdit(MergeFlag.Crop, emptyList(), object : PageArchive {})
        assertEquals(listOf(MergePolicy.Home), editor.toolHistory.toList())
        editor.applyEdit(MergeFlag.Crop, listOf(picture), object : PageArchive {})
        editor.applyEdit(MergeFlag.Resize, listOf(picture), object : PageArchive {})
        editor.pushTool(MergePolicy.Crop)
        // The stack holds no entry for the first Crop, so opening Resize replaced it rather than
        // stacking on top of it.
        assertEquals(listOf(MergePolicy.Home, MergePolicy.Resize, MergePolicy.Crop), editor.toolHistory.toList())
        // Each undo pops one tool and clears that tool's state: crop becomes null while the Resize
        // session survives. The third undo returns false because only Home is left.
        assertTrue(editor.undo())
        assertNull(editor.cropState.value)
        assertTrue(editor.resizeState.value is ResizeSession)
        assertTrue(editor.undo())
        assertFalse(editor.undo())
        assertNull(editor.resizeState.value)
    }

    @Test
    fun tunedPictureIsSavedWithItsDate() {
        // keepDate is switched on before the edit, so the saved copy is expected to carry the
        // photo's date.
        activity.encoder.saveSettings { it.copy(keepDate = true) }
        editor.applyEdit(MergeFlag.Adjust, listOf(photo("2020:01:02 03:04:05")), object : PageArchive {})
        val tune = editor.adjustState.value as AdjustSession
        idleUntil { tune.result.value != null }
        // launchEdit starts a create-document request whose suggested title is the source's file
        // name.
        editor.launchEdit(MergeFlag.Adjust, false)
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("p.jpg", request.intent.getStringExtra(Intent.EXTRA_TITLE))
        val target = File(activity.cacheDir, "shared/saved.jpg").apply { parentFile!!.mkdirs() }
        // The answer is a FileProvider uri for a cache file, so the test can read back what the
        // app wrote through it.
        val uri = FileProvider.getUriForFile(activity, "com.picturetools.app.files", target)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idleUntil { target.length() > 0 }
        assertEquals("2020:01:02 03:04:05", ExifInterface(target.absolutePath).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL))
    }

    @Test
    fun aNewerMutationCancelsTheRunningOne() = kotlinx.coroutines.runBlocking {
        val holder = MutationHolder()
        // The first mutation would wait forever. Only cancellation by the second one ends it.
        val first = launch { MutateCoroutine(holder) { kotlinx.coroutines.awaitCancellation() }(this) }
        // yield lets the first mutation start and take the holder before the second one begins.
        kotlinx.coroutines.yield()
        assertEquals("second", async { MutateCoroutine(holder) { "second" }(this) }.await())
        assertTrue(first.isCancelled)
        // Once the second mutation has finished, the holder's state is cleared.
        assertNull(holder.state.get())
    }

    @Test
    fun aPdfPageCroppedTakesItsPlace() {
        val device = Device().start()
        device.tap("Choose pictures")
        device.pick("src/test/resources/pictures/red.png", "src/test/resources/pictures/blue.png")
        val pages = device.activity.editor.mergeHandler
        // Rotation is set to 1 so the test can check that using the crop resets it to 0.
        pages.pictures[0].rotationState.value = 1
        val before = pages.pictures[0].file.uri
        // Crop the first page; its Use in PDF replaces it, turns undone, and the list shows again.
        device.tap("Crop & straighten")
        val crop = device.activity.editor.cropState.value as CropSession
        idleUntil { crop.picture.value != null }
        device.settle()
        device.tap("Use in PDF")
        // Waits for both the new uri and a known size, so the replacement page is complete before
        // the checks.
        idleUntil { pages.pictures[0].file.uri != before && pages.pictures[0].knownSize.value != null }
        // The ids 1 and 2 stay in order, so the cropped page took the first page's place instead
        // of being appended. It keeps the name red.png while its file now sits under /work/.
        assertEquals(listOf(1L, 2L), pages.pictures.map { it.id })
        assertEquals("red.png", pages.pictures[0].file.name)
        assertTrue(pages.pictures[0].file.uri.contains("/work/"))
        assertEquals(0, pages.pictures[0].rotation)
        assertEquals(MergePolicy.Merge, device.activity.editor.toolHistory.last())
    }
}
