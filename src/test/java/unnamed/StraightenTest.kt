/*
 * Tests the crop tool's straightening on a generated 128 × 128 gradient. Each pixel's red and
 * green channels encode its own x and y, so an output pixel reveals where in the source it was
 * sampled. Each test opens the crop tool, waits for the picture to load, sets the corner polygon
 * and awaits straighten(). It then checks sizes, sampled positions and the page look applied on
 * save.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.picturetools.app.MainActivity
import java.io.File
import android.os.Looper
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
class StraightenTest {
    /**
     * A fresh activity and editor are built for each test instance.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val editor = activity.editor

    // A 128 x 128 picture whose red is twice x and green twice y, kept as PNG.
    private val page = File(activity.cacheDir, "page.png").apply {
        // Pixel i sits at x = i % 128 and y = i / 128; red = 2x and green = 2y, at most 254, so
        // each fits in a byte, with full alpha.
        val pixels = IntArray(128 * 128) { i -> (0xFF shl 24) or ((i % 128 * 2) shl 16) or ((i / 128 * 2) shl 8) }
        outputStream().use { Bitmap.createBitmap(pixels, 128, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    private val source = PageItem(Uri.fromFile(page).toString(), "page.png", "image/png")

    /** Through the crop tool: its picture, corners moved, straightened as it is saved. */
    private fun straighten(vararg corners: Float): PixelBitmap {
        editor.applyEdit(MergeFlag.Crop, listOf(source), object : PageArchive {})
        val crop = editor.cropState.value as CropSession
        // Loading is asynchronous: up to 500 rounds of idling the main looper and sleeping 10 ms
        // wait for the picture.
        repeat(500) { if (crop.picture.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // Corners are x, y pairs in 0..1, in the order top-left, top-right, bottom-right,
        // bottom-left.
        crop.corners.value = Polygon(corners.toList())
        return runBlocking { crop.straighten() }!!
    }

    private fun assertNear(x: Double, y: Double, pixel: Int) {
        // A tolerance of 6 in channel value allows about 3 pixels of error in position.
        assertEquals(x * 2, (pixel shr 16 and 255).toDouble(), 6.0)
        assertEquals(y * 2, (pixel shr 8 and 255).toDouble(), 6.0)
    }

    @Test
    fun straightensAQuadByPerspective() {
        val image = straighten(0.1f, 0.1f, 0.9f, 0.2f, 0.8f, 0.9f, 0.2f, 0.8f)
        val w = image.width
        val h = image.height
        assertTrue(w in 80..120 && h in 80..120)
        // The output's corners come from the quad's corners.
        assertNear(12.8, 12.8, image.pixels[0])
        assertNear(115.2, 25.6, image.pixels[w - 1])
        assertNear(102.4, 115.2, image.pixels[w * h - 1])
        assertNear(25.6, 102.4, image.pixels[w * (h - 1)])
        // Its centre is where the quad's diagonals cross, as a perspective map has it.
        val t = ((115.2 - 12.8) * (102.4 - 25.6) - (25.6 - 12.8) * (25.6 - 115.2)) /
            ((102.4 - 12.8) * (102.4 - 25.6) - (115.2 - 12.8) * (25.6 - 115.2))
        // With t ≈ 0.561 the crossing is about 12.8 + 0.561 × 89.6 ≈ 63.1 across and 12.8 + 0.561
        // × 102.4 ≈ 70.3 down.
        val px = 12.8 + t * (102.4 - 12.8)
        val py = 12.8 + t * (115.2 - 12.8)
        // Row h / 2, column w / 2 is the output's centre pixel.
        val centre = image.pixels[(h / 2) * w + w / 2]
        assertNear(px, py, centre)
    }

    @Test
    fun cropsARectangleAndTurnsFirst() {
        val crop = straighten(0.25f, 0.25f, 0.75f, 0.25f, 0.75f, 0.5f, 0.25f, 0.5f)
        // An axis-aligned quad from 0.25 to 0.75 across and 0.25 to 0.5 down cuts 64 × 32 pixels
        // out of 128.
        assertEquals(64, crop.width)
        assertEquals(32, crop.height)
        assertNear(32.0, 32.0, crop.pixels[0])
        // Turned a quarter first, the top-left of the turned picture is the source's bottom-left.
        val turned = runBlocking { WarpSuspendLambda(PageBitmap(editor, source), 1, Polygon(listOf(0f, 0f, 0.5f, 0f, 0.5f, 0.5f, 0f, 0.5f))).invoke() } as PixelBitmap
        // The source's bottom-left pixel is at x 0, y 127.
        assertNear(0.0, 127.0, turned.pixels[0])
    }

    @Test
    fun savesInThePageLookOfTheOptions() {
        // The saved options' page look is taken by the crop session opened next.
        activity.encoder.saveSettings { it.copy(pageLook = PageLook.BlackWhite) }
        // Masking with 0xFFFFFF drops alpha so only the colour is compared.
        val page = straighten(0.1f, 0.1f, 0.9f, 0.2f, 0.8f, 0.9f, 0.2f, 0.8f).pixels.map { it and 0xFFFFFF }
        assertEquals(setOf(0, 0xFFFFFF), page.toSet())
        (editor.cropState.value as CropSession).look.value = PageLook.CleanGray
        val gray = runBlocking { (editor.cropState.value as CropSession).straighten() }!!.pixels.map { it and 0xFFFFFF }
        // Gray means red, green and blue all equal the low byte; more than 16 distinct levels
        // rules out a few-level result.
        assertTrue(gray.all { it == (it and 255) * 0x010101 } && gray.toSet().size > 16)
    }
}
