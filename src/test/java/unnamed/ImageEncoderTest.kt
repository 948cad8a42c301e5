/*
 * Tests ImageEncoder through a real MainActivity. It covers settings kept in shared preferences
 * across new encoders, files imported from send and view intents, saving and sharing through
 * document and share intents, and picking pictures or taking a photo. Each activity result is
 * answered by hand through Robolectric's shadow. Work that finishes later is awaited with
 * idleUntil.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.picturetools.app.MainActivity
import java.io.File
import kotlinx.coroutines.async
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.lifecycleScope

@RunWith(RobolectricTestRunner::class)
class ImageEncoderTest {
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** Runs the main looper until the condition holds (imports resolve on the IO dispatcher). */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 200 rounds of idling with a 10 ms sleep each, about 2 s in all. On timeout it
        // returns, and the assertion that follows reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun settingsAreKeptAcrossRestarts() {
        val activity = start()
        // 150.coerceAtMost(70) is 70, so 70 is the quality stored.
        activity.encoder.saveSettings { it.copy(format = ImageFormat.Webp, quality = 150.coerceAtMost(70), keepDate = true,
            options = ExportOptions(PageSize.Letter, PageOrientation.LANDSCAPE, Margin.Small, Quality.Low)) }
        // A new ImageEncoder reads the stored settings afresh, which stands in for a restart, and
        // every field must match.
        val restarted = ImageEncoder(activity).settingsFlow.value
        assertEquals(activity.encoder.settingsFlow.value, restarted)
        assertEquals(PageOrientation.LANDSCAPE, restarted.options.orientation)
        // An unknown stored name falls back to the default.
        activity.getSharedPreferences("settings", 0).edit().putString("pageLook", "Sepia").commit()
        assertEquals(PageLook.Original, ImageEncoder(activity).settingsFlow.value.pageLook)
    }

    @Test
    fun sharedAndOpenedFilesAreImported() {
        val dir = File(System.getProperty("java.io.tmpdir"), "shared-in").apply { mkdirs() }
        val photo = File(dir, "a.jpg").apply { writeBytes(byteArrayOf(1)) }
        val clip = File(dir, "b.mp4").apply { writeBytes(byteArrayOf(2)) }
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.fromFile(photo), Uri.fromFile(clip)))
        val controller = Robolectric.buildActivity(MainActivity::class.java, send).setup()
        val activity = controller.get()
        idleUntil { activity.encoder.imageStateFlow.value != null }
        val first = activity.encoder.imageStateFlow.value!!
        assertEquals(listOf("image/jpeg" to "a.jpg", "video/mp4" to "b.mp4"), first.pages.map { it.mime to it.name })
        // A new intent is imported too, with a new id; files of the app's own data are refused.
        val own = File(activity.filesDir, "own.jpg").apply { writeBytes(byteArrayOf(3)) }
        // The refused own.jpg must not use up an id. Across both intents the id rises by exactly
        // one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(own)))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(photo)))
        idleUntil { activity.encoder.imageStateFlow.value != first }
        assertEquals(first.id + 1, activity.encoder.imageStateFlow.value!!.id)
        // The pictures wait for a tool; a lone video or animation opens the frames tool.
        assertEquals(listOf("a.jpg"), (activity.editor.pendingState.value as List<*>).map { (it as PageItem).name })
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(clip)))
        // The clip alone is a video, so the Frames tool opens directly on top of Home.
        idleUntil { activity.editor.toolHistory.last() == MergePolicy.Frames }
        assertEquals(listOf(MergePolicy.Home, MergePolicy.Frames), activity.editor.toolHistory.toList())
    }

    @Test
    fun savedAndSharedFilesGetTheirBytes() {
        val activity = start()
        val target = File(activity.cacheDir, "camera/out.pdf").apply { parentFile!!.mkdirs() }
        // The block is handed a function and calls it with the bytes to write. The test answers
        // the create-document request with a FileProvider uri for a cache file.
        val save = activity.lifecycleScope.async { activity.encoder.saveDocument("out.pdf", "application/pdf") { it(byteArrayOf(7, 8)) } }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(androidx.core.content.FileProvider.getUriForFile(activity, "com.picturetools.app.files", target)))
        idleUntil { save.isCompleted }
        assertEquals(ExportResult.Saved, save.getCompleted())
        assertArrayEquals(byteArrayOf(7, 8), target.readBytes())
        // Shared files go out through the FileProvider as content uris that read back the bytes.
        val share = activity.lifecycleScope.async { activity.encoder.shareFile("page.png", "image/png") { it(byteArrayOf(9)) } }
        idleUntil { share.isCompleted }
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared file lands under shared/ with the name it was given.
        assertEquals("content://com.picturetools.app.files/shared/page.png", uri.toString())
        assertArrayEquals(byteArrayOf(9), activity.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun picturesComeInByPickerAndCamera() {
        val activity = start()
        val dir = File(System.getProperty("java.io.tmpdir"), "picked").apply { mkdirs() }
        val picked = listOf("x.png", "y.webp").map { Uri.fromFile(File(dir, it).apply { writeBytes(byteArrayOf(1)) }) }
        // The request is answered with two uris in ClipData, the form in which a multi-select
        // result arrives.
        val pick = activity.lifecycleScope.async { activity.encoder.pickImages(true) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val answer = Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
        idleUntil { pick.isCompleted }
        // Each picked uri becomes one item, in order, and the MIME types follow the .png and .webp
        // names.
        assertEquals(listOf("image/png", "image/webp"), pick.getCompleted().map { it.mime })
        // The camera app writes the photo to the uri it is given.
        val photo = activity.lifecycleScope.async { activity.encoder.takePhoto() }
        val capture = shadowOf(activity).nextStartedActivityForResult
        // The camera is given EXTRA_OUTPUT to write into. The test writes two bytes there itself
        // and answers RESULT_OK with no data.
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        activity.contentResolver.openOutputStream(output)!!.use { it.write(byteArrayOf(4, 2)) }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        idleUntil { photo.isCompleted }
        val taken = photo.getCompleted()!!
        assertEquals("image/jpeg", taken.mime)
        // The taken item's uri is read as a file path, and that file holds exactly the bytes
        // written to EXTRA_OUTPUT.
        assertArrayEquals(byteArrayOf(4, 2), File(Uri.parse(taken.uri).path!!).readBytes())
    }
}
