/*
 * Runs editor jobs on MainActivity under Robolectric with native graphics: resize followed by save
 * or share, crop followed by Use in PDF, and the first read that resize makes of a picture. Each
 * test writes a source picture to the cache, some with an EXIF original date, starts the job with
 * applyEdit and the matching MergeFlag, settles the device, and taps an action. It then checks the
 * saved file, the shared stream, the PDF list or the message on screen. A separate test checks
 * that the activity's lifecycleScope cancels its coroutines when the activity is destroyed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.picturetools.app.MainActivity
import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureJobsTest {
    @Test
    fun resizeSaveKeepsTheDateTaken() {
        val device = Device().start()
        val taken = File(device.activity.cacheDir, "taken.jpg")
        taken.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(taken.path).apply { setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2021:06:05 04:03:02"); saveAttributes() }
        // The settings are saved before applyEdit, so the job writes a JPEG and copies the date
        // taken.
        device.activity.encoder.saveSettings { it.copy(format = ImageFormat.Jpeg, keepDate = true) }
        device.activity.editor.applyEdit(MergeFlag.Resize, listOf(PageItem(Uri.fromFile(taken).toString(), "taken.jpg", "image/jpeg")), object : PageArchive {})
        device.settle()
        device.tap("Save")
        val saved = File(device.activity.cacheDir, "saved.jpg")
        device.save(saved.path)
        // Saving finishes later, so settle until the screen says Saved., at most 100 times.
        repeat(100) { if (!device.screen().contains("Saved.")) device.settle() }
        // The saved file's EXIF original date must match the one written into the source above.
        assertEquals("2021:06:05 04:03:02", ExifInterface(saved.path).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL))
        assertTrue(device.screen(), device.screen().contains("Saved."))
    }

    @Test
    fun useInPdfAddsTheCroppedPictureToThePdfList() {
        val device = Device().start()
        val red = File("src/test/resources/pictures/red.png").absoluteFile
        device.activity.editor.applyEdit(MergeFlag.Crop, listOf(PageItem(Uri.fromFile(red).toString(), "red.png", "image/png")), object : PageArchive {})
        device.settle()
        device.tap("Use in PDF")
        val pictures = device.activity.editor.mergeHandler.pictures
        assertEquals(listOf("red.png"), pictures.map { it.file.name })
        // The list item's Uri is turned back into a file path and decoded; its centre pixel must
        // stay strongly red, with red over 150 and green under 80.
        val bitmap = BitmapFactory.decodeFile(Uri.parse(pictures.first().file.uri).path)
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        assertTrue(Integer.toHexString(pixel), (pixel shr 16 and 255) > 150 && (pixel shr 8 and 255) < 80)
        assertTrue(device.screen(), device.screen().contains("Added to the PDF list (1 picture)."))
    }

    @Test
    fun theLifecycleScopeEndsWithTheActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The job does nothing but wait, so the only way it can end is by cancellation.
        val job = controller.get().lifecycleScope.launch { awaitCancellation() }
        assertTrue(job.isActive)
        controller.destroy()
        // Destroying the activity moves its lifecycle to DESTROYED, which cancels lifecycleScope
        // and this job with it.
        assertTrue(job.isCancelled)
    }

    @Test
    fun resizeReadsTheHeaderSizeAndAPreviewFirst() {
        val device = Device().start()
        val wide = File(device.activity.cacheDir, "wide.png")
        // 2600 × 20 has a longer side beyond 1920, so the preview is decoded smaller than the full
        // picture.
        wide.outputStream().use { Bitmap.createBitmap(2600, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bad = File(device.activity.cacheDir, "bad.png").apply { writeText("not a picture") }
        val editor = device.activity.editor
        editor.applyEdit(MergeFlag.Resize, listOf(PageItem(Uri.fromFile(wide).toString(), "wide.png", "image/png")), object : PageArchive {})
        device.settle()
        val session = editor.resizeState.value as ResizeSession
        // The session keeps the full 2600 × 20 size, sets maxSide to 1920, and holds a preview
        // image that is 1280 wide.
        assertEquals(listOf(2600, 20, 1920, 1280), listOf(session.size!!.width, session.size!!.height, session.maxSide.value, session.image.value!!.width))
        // A second resize on a text file must end in the can't-be-read message on screen.
        editor.applyEdit(MergeFlag.Resize, listOf(PageItem(Uri.fromFile(bad).toString(), "bad.png", "image/png")), object : PageArchive {})
        device.settle()
        assertTrue(device.screen(), device.screen().contains("“bad.png” can't be read as a picture."))
    }

    @Test
    fun resizeShareSendsTheResultWithTheDateTaken() {
        val device = Device().start()
        val taken = File(device.activity.cacheDir, "shot.jpg")
        taken.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(taken.path).apply { setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2020:01:02 03:04:05"); saveAttributes() }
        device.activity.encoder.saveSettings { it.copy(format = ImageFormat.Jpeg, keepDate = true) }
        device.activity.editor.applyEdit(MergeFlag.Resize, listOf(PageItem(Uri.fromFile(taken).toString(), "shot.jpg", "image/jpeg")), object : PageArchive {})
        device.settle()
        device.tap("Share")
        // The started intent wraps the send intent under EXTRA_INTENT, and the stream Uri sits
        // inside that inner intent.
        val sent = shadowOf(device.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val shared = device.activity.contentResolver.openInputStream(uri)!!.readBytes()
        // The bytes are read back through the content resolver: the date taken survives, and the
        // width stays at the source's 40.
        assertEquals("2020:01:02 03:04:05", ExifInterface(shared.inputStream()).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL))
        assertEquals(40, BitmapFactory.decodeByteArray(shared, 0, shared.size).width)
    }
}
