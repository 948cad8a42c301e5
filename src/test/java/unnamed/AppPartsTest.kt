/*
 * Three tests of text-field parts. The first runs a cut against a fake Cropper and checks the new
 * text, the new selection and the undo flag. The second runs a size measurement twice, once with
 * the model's text unchanged and once with it changed. The third checks that a cursor blinks until
 * a second blink effect replaces it.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppPartsTest {
    /** MultiStepCoroutine's body 11 cuts the selection, the cursor left where it started. */
    @Test
    fun cutKeepsTheTextAroundTheSelection() {
        var changed: TextValue? = null
        val field = object : Cropper {
            override val onValueChange: (TextValue) -> Unit = { changed = it }
            override val undoManager = UndoFlag()
            override val clipboard: Any? = null
            override var toolbarShown = false
            // packRange(3, 1) selects offsets 1 to 3, which is "bc". Cutting it leaves "adef" with
            // the cursor collapsed at 1.
            override fun currentValue() = TextValue(AnnotatedText("abcdef"), UiFunctions.packRange(3, 1))
            override fun isEditable() = true
            override fun setHandleState(state: HandleState) {}
        }
        runBlocking { (MultiStepCoroutine(field, null, 11) as suspend (Any?) -> Any?)(null) }
        assertEquals("adef", changed!!.annotated.text)
        assertEquals(UiFunctions.packRange(1, 1), changed!!.selection)
        // A cut must make the next undo snapshot happen.
        assertTrue(field.undoManager.forceNextSnapshot)
    }

    /** MergeTask's kind 1 gives the model its new size, unless the text changed meanwhile. */
    @Test
    fun measuredSizeIsDroppedForStaleText() {
        val cache = object : TextLayoutCache {
            override val dispatcher = EmptyCoroutineContext
            // A width of 10 per character and a height of 20 turn "abc" into 30 × 20, which the
            // halving density makes 15 × 10.
            override fun measureText(text: String, size: PixelSize) = pixelSize(text.length * 10, 20)
        }
        class Model(var text: String) : TextFieldModel {
            val applied = ArrayList<SizedInput>()
            override val density = ScreenDensity { it / 2 }
            override val layoutState = SizeUpdates { applied += it }
            override var lastSize: PixelSize? = null
            override fun snapshot() = TextSnapshot(TextInput(text))
        }
        val model = Model("abc")
        runBlocking { MergeTask(cache, "abc", pixelSize(100, 50).packedValue, null, model, model.density).run(null) }
        assertEquals(pixelSize(15, 10), model.lastSize)
        assertEquals(listOf(pixelSize(15, 10)), model.applied.map { it.size })
        // The model's text now differs from the "abc" that the task measured, so the new size has
        // to be dropped. lastSize is reset so that any write would show.
        model.text = "abcd"
        model.lastSize = null
        runBlocking { MergeTask(cache, "abc", pixelSize(100, 50).packedValue, null, model, model.density).run(null) }
        assertNull(model.lastSize)
    }

    /** The text field's blink effect (MultiStepCoroutine's body 10) blinks until a new one replaces it, and hides the cursor when cancelled. */
    @Test
    fun theCursorBlinksUntilReplaced() = runBlocking {
        val state = CursorBlinkState(true)
        // Polls the alpha every 5 ms, for at most 5 seconds, until it reaches the wanted value.
        suspend fun shows(alpha: Float) = withTimeout(5000) { while (state.alpha.floatValue != alpha) delay(5) }
        // Dispatchers.Default runs the blink in real time, away from the runBlocking thread that
        // polls it.
        fun blink() = launch(Dispatchers.Default) { (BlinkLambda(state, null, 10) as suspend CoroutineScope.() -> Unit)(this) }
        val first = blink()
        shows(1f)
        shows(0f)
        shows(1f)
        val second = blink()
        // Starting the second blink ends the first; if it did not, this join would time out.
        withTimeout(5000) { first.join() }
        assertTrue(second.isActive)
        second.cancelAndJoin()
        // Cancelling the last blink leaves the cursor hidden at alpha 0.
        assertEquals(0f, state.alpha.floatValue)
    }
}
