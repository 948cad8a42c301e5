package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropScreenTest {
    private fun editorNode(node: LayoutNode): LayoutNode? =
        if (node.pointerInput() != null) node else node.children.firstNotNullOfOrNull { editorNode(it) }

    /** The crop editor drawn on a 400 x 400 view. */
    @Suppress("UNCHECKED_CAST")
    private fun draw(device: Device): Bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also {
        (editorNode(device.host().root)!!.modifier.find("draw") as (Any?) -> Any?)(DrawScope(android.graphics.Canvas(it), 400f, 400f, 1f))
    }

    private fun rgb(pixel: Int) = listOf(pixel shr 16 and 255, pixel shr 8 and 255, pixel and 255)

    private fun assertCornerColor(pixel: Int) =
        assertTrue(rgb(pixel).zip(rgb((CropScreen.CORNER_COLOR ushr 32).toInt())).all { (a, b) -> Math.abs(a - b) <= 4 })

    @Test
    fun dragsACornerOfTheRectangleAndSavesTheCrop() {
        // 200 x 100: red on the left half, blue on the right, no page edges to find.
        val file = File.createTempFile("halves", ".png").apply {
            val pixels = IntArray(200 * 100) { if (it % 200 < 100) 0xFFFF0000.toInt() else 0xFF0000FF.toInt() }
            outputStream().use { Bitmap.createBitmap(pixels, 200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val device = Device().start()
        device.tap("Crop & straighten")
        device.pick(file.path)
        val session = device.activity.editor.cropState.value as CropSession
        repeat(500) { if (session.picture.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        device.settle()
        assertTrue(device.screen(), listOf("Find edges", "Whole", "Four corners", "Rectangle", "Clean gray", "Use in PDF").all { it in device.screen() })
        // Fitted at (0, 100) to (400, 300): the picture shows, the handle of corner 0 sits on its corner.
        var shown = draw(device)
        assertEquals(listOf(255, 0, 0), rgb(shown.getPixel(100, 200)))
        assertCornerColor(shown.getPixel(2, 102))

        device.tap("Rectangle")
        device.tap("Original")
        val gesture = editorNode(device.host().root)!!.pointerInput() as suspend (LayoutScope) -> Any?
        runBlocking {
            val touches = Touches(this)
            touches.start(gesture)
            touches.press(1, 4f, 104f)
            touches.move(1, 100f, 120f)
            // While a corner is held, a magnifier shows it on the other side, ringed, with a crosshair.
            val held = draw(device)
            assertTrue(rgb(held.getPixel(332, 12)).let { it[2] > 200 && it[0] < 150 })
            assertCornerColor(held.getPixel(332, 68))
            touches.move(1, 204f, 84f)
            touches.lift(1)
        }
        // Kept a rectangle with the opposite corner: the right half.
        assertEquals(listOf(0.5f, 0f, 1f, 0f, 1f, 1f, 0.5f, 1f), session.corners.value.points)
        device.settle()
        shown = draw(device)
        // Outside the crop the picture is dimmed, inside it is as it was.
        assertTrue(rgb(shown.getPixel(100, 200)).let { it[0] in 60..140 && it[2] == 0 })
        assertEquals(listOf(0, 0, 255), rgb(shown.getPixel(300, 200)))
        // Done shows the straightened page, the blue half, until Edit corners.
        device.tap("Done")
        repeat(100) { if (!device.screen().contains("Edit corners")) device.settle() }
        fun viewer(node: LayoutNode): LayoutNode? = if (node.modifier.find("image") != null) node else node.children.firstNotNullOfOrNull { viewer(it) }
        val page = viewer(device.host().root)!!.modifier.find("image") as Bitmap
        assertTrue(rgb(page.getPixel(page.width / 2, page.height / 2)).let { it[2] > 200 && it[0] < 50 })
        device.tap("Edit corners")
        assertTrue(device.screen(), device.screen().contains("[Done"))
        // Cancel puts back the corners that Whole moved, and the page.
        device.tap("Whole")
        device.tap("Cancel")
        repeat(100) { if (!device.screen().contains("Edit corners")) device.settle() }
        assertEquals(listOf(0.5f, 0f, 1f, 0f, 1f, 1f, 0.5f, 1f), session.corners.value.points)

        device.tap("Save")
        val saved = File(device.activity.cacheDir, "crop.jpg")
        device.save(saved.path)
        repeat(100) { if (!device.screen().contains("Saved.")) device.settle() }
        val result = BitmapFactory.decodeFile(saved.path)
        assertEquals(100, result.width)
        assertEquals(100, result.height)
        assertTrue(rgb(result.getPixel(50, 50)).let { it[2] > 200 && it[0] < 50 })
    }
}
