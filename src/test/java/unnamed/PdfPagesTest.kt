/*
 * Builds MainActivity under Robolectric with native graphics, writes two one-colour JPEGs into its
 * cache, and hands them to the editor's merge handler with applyEdit. One test reorders and turns
 * the pictures, saves A4 settings, launches the merge, answers the create-document request with a
 * file Uri, and then checks the written PDF's structure byte by byte. The other stacks both
 * pictures into one PixelBitmap and checks its size and colours. Both tests read the activity and
 * builder fields, so collect must run before anything uses builder.pictures.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.picturetools.app.MainActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfPagesTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val builder = activity.editor.mergeHandler

    /**
     * Runs the main looper's queued work and then checks done; between tries it sleeps 10 ms, and
     * after 500 tries it returns quietly, leaving the following asserts to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Encodes a width × height bitmap of a single colour as a quality-95 JPEG and returns a page
     * item with its file Uri, its name and the JPEG type.
     */
    private fun picture(name: String, width: Int, height: Int, color: Int): PageItem {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(activity.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return PageItem(Uri.fromFile(file).toString(), name, "image/jpeg")
    }

    private fun collect() = activity.editor.applyEdit(MergeFlag.Merge, listOf(picture("wide.jpg", 80, 40, -0x10000), picture("tall.jpg", 30, 60, -0xffff01)), object : PageArchive {})

    @Test
    fun makesAPdfThatParses() {
        collect()
        // Reorder: the tall picture first; then turn the wide one upright.
        builder.movePicture(-1, 2L)
        SelectionActions(builder, builder.pictures[1], 1.toByte()).a()
        assertEquals(listOf(2L, 1L), builder.pictures.map { it.id })
        // The wide picture, now second, has rotation 1; its 80 × 40 pixels are later expected in
        // the PDF as /Width 40 /Height 80.
        assertEquals(1, builder.pictures[1].rotation)
        activity.encoder.saveSettings { it.copy(options = ExportOptions(PageSize.A4, PageOrientation.AUTO, Margin.Large, Quality.Medium)) }
        activity.editor.launchEdit(MergeFlag.Merge, false)
        // The merge asks the activity for a document to create; wait until Robolectric has
        // recorded that request.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        // The suggested title follows the name of the first picture in the list, tall.jpg.
        assertEquals("tall.pdf", request.intent.getStringExtra(Intent.EXTRA_TITLE))
        val target = File(activity.cacheDir, "shared/pages.pdf").apply { parentFile!!.mkdirs() }
        // Answering RESULT_OK with a content Uri for the target file gives the app the place to
        // write the PDF.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(activity, "com.picturetools.app.files", target)))
        idleUntil { target.exists() && target.readText(Charsets.ISO_8859_1).endsWith("%%EOF\n") }
        val bytes = target.readBytes()
        val text = String(bytes, Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-1.4\n"))
        assertTrue(text.endsWith("%%EOF\n"))
        // The page tree counts both pages, each an A4 portrait page with its own picture.
        assertTrue(text.contains("/Type /Pages /Count 2 "))
        // 595.28 × 841.89 points is A4 portrait; after the turn, both pictures are taller than
        // they are wide.
        assertEquals(2, Regex("/MediaBox \\[0 0 595.28 841.89]").findAll(text).count())
        assertTrue(text.contains("/Width 30 /Height 60") && text.contains("/Width 40 /Height 80"))
        // startxref points at the table, and every entry points at its object.
        val startxref = Regex("startxref\n(\\d+)\n").find(text)!!.groupValues[1].toInt()
        // The table's header "0 10" declares ten entries from object 0: the free head plus nine
        // objects.
        assertTrue(text.startsWith("xref\n0 10\n", startxref))
        // Only in-use entries end in "n", so there are nine offsets, one each for objects 1 to 9;
        // each must land exactly on its object's header line.
        val entries = Regex("(\\d{10}) 00000 n \n").findAll(text.substring(startxref)).map { it.groupValues[1].toInt() }.toList()
        assertEquals(9, entries.size)
        entries.forEachIndexed { i, offset -> assertTrue(text.startsWith("${i + 1} 0 obj\n", offset)) }
        assertTrue(text.contains("/Title <FEFF00740061006C006C002E006A00700067>"))
    }

    @Test
    fun stacksPicturesIntoOne() {
        collect()
        builder.sizeMode.value = PictureWidthMode.Widest
        builder.compressionLevel.value = Margin.Small
        val raster = runBlocking { builder.combinePictures(Logger()) } as PixelBitmap
        // Both 80 wide, with a margin of round(80 * 18 / 595.28) = 2 around and between them.
        assertEquals(84, raster.width)
        // The wide picture stays 40 tall at width 80, and the 30 × 60 picture scaled to width 80
        // is 160 tall; three margins of 2 fall above, between and below them.
        assertEquals(40 + 160 + 3 * 2, raster.height)
        // -1 has every channel full, so the top-left corner is the opaque white margin.
        assertEquals(-1, raster.pixels[0])
        // Row 2 + 20 is halfway down the wide picture and column 40 is its middle; the red channel
        // must be high and the blue channel low.
        val red = raster.pixels[(2 + 20) * 84 + 40]
        assertTrue((red shr 16 and 255) > 200 && (red and 255) < 60)
        // Row 124 is the top margin, the 40 rows of the wide picture and the middle margin, plus
        // 80 rows into the tall picture.
        val blue = raster.pixels[(2 + 40 + 2 + 80) * 84 + 40]
        assertTrue((blue and 255) > 200 && (blue shr 16 and 255) < 60)
    }
}
