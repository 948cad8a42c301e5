/*
 * Tests how the app starts and moves between tools, driven through a Robolectric Device by taps,
 * picks, shares and back presses. Tests check the exact screen text and the editor's toolHistory
 * after each step. Leaving a tool with work pending asks for confirmation. Back from Home finishes
 * the activity.
 */
package unnamed

import android.content.Intent
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Two small PNG files, red first, picked in this order where both are used.
     */
    private val pictures = arrayOf("src/test/resources/pictures/red.png", "src/test/resources/pictures/blue.png")

    @Test
    fun opensOnTheHomeScreen() {
        // The home screen renders each button as its bracketed label on its own indented line.
        assertEquals("  [Choose pictures]\n  [Take a photo]\n  [Options]\n  [Resize & convert]\n  [Crop & straighten]\n  [Tune]\n  [Frames]\n", Device().start().screen())
    }

    @Test
    fun eachToolOpensOnThePicturesChosenForIt() {
        val device = Device().start()
        device.tap("Resize & convert")
        device.pick(pictures[0])
        // toolHistory is a stack: Home stays at the bottom and the opened tool goes on top.
        assertEquals(listOf(MergePolicy.Home, MergePolicy.Resize), device.activity.editor.toolHistory.toList())
        assertTrue(device.screen(), device.screen().contains("Resize & convert"))
        // Back asks first, as the tool's work would be dropped: Cancel stays, Leave goes home.
        device.back()
        // Back in a tool with work shows a Leave or Cancel dialog in place of the tool screen.
        assertEquals("  [Leave]\n  [Cancel]\n", device.screen())
        device.tap("Cancel")
        assertEquals(listOf(MergePolicy.Home, MergePolicy.Resize), device.activity.editor.toolHistory.toList())
        device.back()
        device.tap("Leave")
        device.tap("Tune")
        device.pick(pictures[1])
        // Leave popped Resize, so the Tune tool sits directly over Home as Adjust.
        assertEquals(listOf(MergePolicy.Home, MergePolicy.Adjust), device.activity.editor.toolHistory.toList())
    }

    @Test
    fun chosenPicturesOpenInThePdfPagesTool() {
        val device = Device().start()
        device.tap("Choose pictures")
        // Choose pictures starts a GET_CONTENT picker, and pick answers it with both files.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(device.activity).peekNextStartedActivityForResult().intent.action)
        device.pick(*pictures)
        val editor = device.activity.editor
        assertEquals(listOf(MergePolicy.Home, MergePolicy.Merge), editor.toolHistory.toList())
        assertEquals(listOf("red.png", "blue.png"), editor.mergeHandler.pictures.map { it.file.name })
        // Each picture row carries its own Up, Down, Remove and Crop & straighten buttons.
        assertTrue(device.screen(), device.screen().contains("  red.png\n  [Up]\n  [Down]\n  [Remove]\n  [Crop & straighten]\n  blue.png\n"))
        device.tap("Down")
        // Down on the first row swaps red and blue.
        assertTrue(device.screen(), device.screen().contains("  blue.png\n  [Up]\n  [Down]\n  [Remove]\n  [Crop & straighten]\n  red.png\n"))
        device.tap("Remove")
        // With blue now first, Remove takes blue and leaves red.
        assertEquals(listOf("red.png"), editor.mergeHandler.pictures.map { it.file.name })
        // Remove all asks once more; Cancel keeps the pictures.
        device.tap("Remove all")
        device.tap("Cancel")
        assertEquals(listOf("red.png"), editor.mergeHandler.pictures.map { it.file.name })
        device.tap("Remove all")
        // The first tap opens the confirmation. The second taps the dialog's own Remove all
        // button, and only that empties the list.
        device.tap("Remove all")
        assertEquals(emptyList<String>(), editor.mergeHandler.pictures.map { it.file.name })
    }

    @Test
    fun takenPhotoOpensInThePdfPagesTool() {
        val device = Device().start()
        device.tap("Take a photo")
        // The camera is asked for with ACTION_IMAGE_CAPTURE; pick then returns red.png as the
        // result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(device.activity).peekNextStartedActivityForResult().intent.action)
        device.pick(pictures[0])
        assertEquals(listOf(MergePolicy.Home, MergePolicy.Merge), device.activity.editor.toolHistory.toList())
        assertEquals(1, device.activity.editor.mergeHandler.pictures.size)
    }

    @Test
    fun sharedPictureOpensInTheToolTappedNext() {
        val device = Device().start()
        device.share(pictures[0])
        // A shared picture is held and announced on the home screen until a tool is tapped.
        assertTrue(device.screen(), device.screen().startsWith("  Shared pictures: 1. The tool you tap opens them.\n  [Choose pictures]"))
        device.tap("Crop & straighten")
        // The shared picture is used at once, so tapping a tool starts no picker.
        assertNull(shadowOf(device.activity).peekNextStartedActivityForResult())
        assertEquals("red.png", (device.activity.editor.cropState.value as CropSession).source.name)
        // Opening the tool consumes the pending share, clearing it.
        assertNull(device.activity.editor.pendingState.value)
    }

    @Test
    fun backGoesThroughTheToolsThenLeaves() {
        val device = Device().start()
        device.tap("Choose pictures")
        device.pick(*pictures)
        device.back()
        // Back from the PDF pages tool with pictures returns to Home without a dialog.
        assertEquals(listOf(MergePolicy.Home), device.activity.editor.toolHistory.toList())
        assertTrue(device.screen().contains("[Choose pictures]"))
        assertFalse(device.activity.isFinishing)
        device.back()
        // Back on Home, with nothing left to pop, finishes the activity.
        assertTrue(device.activity.isFinishing)
    }

    @Test
    fun optionsOpenOverTheHomeScreenAndBackClosesThem() {
        val device = Device().start()
        device.tap("Options")
        assertTrue(device.screen().contains("Saving pictures"))
        device.back()
        assertTrue(device.screen().contains("[Choose pictures]"))
        assertFalse(device.activity.isFinishing)
    }
}
