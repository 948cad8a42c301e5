package unnamed

import android.net.Uri
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResizeScreenTest {
    @Test
    fun resizeByPercentageShowsTheNewSize() {
        val device = Device().start()
        val red = File("src/test/resources/pictures/red.png").absoluteFile
        device.activity.editor.applyEdit(MergeFlag.Resize, listOf(PageItem(Uri.fromFile(red).toString(), "red.png", "image/png")), object : EditListener {})
        device.settle()
        assertTrue(device.screen(), device.screen().contains("Original: 4 × 3 px · PNG"))
        assertTrue(device.screen(), device.screen().contains("4 × 3 px · "))
        device.tap("Percentage")
        device.tap("200 %")
        assertTrue(device.screen(), device.screen().contains("8 × 6 px · "))
    }
}
