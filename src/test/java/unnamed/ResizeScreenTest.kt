package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResizeScreenTest {
    @Test
    fun resizeByPercentageShowsAndSavesTheNewSize() {
        val device = Device().start()
        val red = File("src/test/resources/pictures/red.png").absoluteFile
        device.activity.editor.applyEdit(MergeFlag.Resize, listOf(PageItem(Uri.fromFile(red).toString(), "red.png", "image/png")), object : EditListener {})
        device.settle()
        assertTrue(device.screen(), device.screen().contains("Original: 4 × 3 px · PNG"))
        assertTrue(device.screen(), device.screen().contains("4 × 3 px · "))
        device.tap("Percentage")
        device.tap("200 %")
        assertTrue(device.screen(), device.screen().contains("8 × 6 px · "))
        device.tap("PNG")
        device.tap("Save")
        val saved = File(device.activity.cacheDir, "red-200.png")
        device.save(saved.path)
        val bitmap = BitmapFactory.decodeFile(saved.path)
        assertEquals(8 to 6, bitmap.width to bitmap.height)
    }
}
