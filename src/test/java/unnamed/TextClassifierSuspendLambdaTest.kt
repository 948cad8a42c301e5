/*
 * Tests TextClassifierSuspendLambda in several roles, each by casting the block to the suspend
 * lambda type it runs as. It classifies text ranges for an owner, passes arguments to a suggestion
 * provider and runs a spring scroll on a ScrollableState. With PendingResultCoroutine it also
 * handles a pending classification. Ranges are packed start and end pairs in one Long, matching
 * what results report.
 */
package unnamed

import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextClassifierSuspendLambdaTest {
    /**
     * The stub classification's text is simply the requested substring, so results show which
     * range was asked for.
     */
    private val classifier = object : TextClassifier {
        override fun classifyText(request: TextClassification.Request): TextClassification =
            TextClassification.Builder().setText(request.text.subSequence(request.startIndex, request.endIndex).toString()).build()
    }

    /**
     * Start goes in the high 32 bits and end in the low; range(6, 11) is 6 shl 32 or 11.
     */
    private fun range(start: Int, end: Int) = (start.toLong() shl 32) or end.toLong()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun classifiesTheRangesOffTheMainThreadAndKeepsTheAnswer() = runBlocking<Unit> {
        val owner = ClassificationOwner(classifier)
        val block = TextClassifierSuspendLambda(owner, range(0, 5), listOf(range(0, 5), range(6, 11)), "hello world", null)
        launch(block = block as suspend CoroutineScope.() -> Unit).join()
        val result = owner.results.value!!
        assertEquals(range(0, 5), result.selection)
        // One classification per range, in the given order: 0..5 is "hello" and 6..11 is "world".
        assertEquals(listOf("hello", "world"), result.classifications!!.map { (it as TextClassification).text })
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aProviderClassifiesWithTheClassifierItIsGiven() = runBlocking<Unit> {
        val asked = ArrayList<Any?>()
        val provider = object : SuggestionProvider() {
            override suspend fun suggest(text: String?, selection: Long, classifier: TextClassifier) {
                asked.addAll(listOf(text, selection, classifier))
            }
        }
        val block = TextClassifierSuspendLambda(provider, "text", 7L, null) as suspend TextClassifier.() -> Unit
        block(classifier)
        // The provider receives the text, the selection and the very classifier the block was
        // called on.
        assertEquals(listOf<Any?>("text", 7L, classifier), asked)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aSprungScrollCoversTheDistanceAlongItsAxis() = runBlocking<Unit> {
        var scrolled = 0f
        // The state consumes every delta in full and keeps a running total.
        val list = ScrollableState { scrolled += it; it }
        val holder = FloatHolder()
        // The axis is vertical, so only the 300 of the offset is scrolled and the 50 is ignored.
        val block = TextClassifierSuspendLambda(ScrollAxisLogic(Orientation.Vertical), Offset(50f, 300f).packedValue, holder, null)
        val clock = BroadcastFrameClock()
        val run = launch(clock, CoroutineStart.UNDISPATCHED) { list.scroll(block = block as suspend ScrollScope.() -> Unit) }
        var time = 0L
        while (run.isActive) {
            clock.sendFrame(time)
            time += 16_000_000
            yield()
        }
        // All frames together move the full 300 along the axis.
        assertEquals(300f, scrolled, 0.01f)
        assertEquals(300f, holder.value!!, 0.01f)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aPendingClassificationClassifiesTheOfferedSelectionUnlessItIsCollapsed() = runBlocking<Unit> {
        val owner = ClassificationOwner(classifier)
        val pending = PendingClassification(owner)
        // UNDISPATCHED runs the coroutine until it suspends waiting for an offer, so the offer
        // below finds it waiting.
        val run = launch(start = CoroutineStart.UNDISPATCHED) { (PendingResultCoroutine(pending, null) as suspend () -> Any?)() }
        pending.offer("hello world", TextRange(6, 11))
        run.join()
        assertTrue(pending.finished)
        assertEquals(range(6, 11), owner.results.value!!.selection)
        assertEquals("world", (owner.results.value!!.classifications!!.single() as TextClassification).text)

        val collapsed = PendingClassification(ClassificationOwner(classifier))
        // TextRange(2) is collapsed, start and end both 2.
        collapsed.offer("hello", TextRange(2))
        (PendingResultCoroutine(collapsed, null) as suspend () -> Any?)()
        assertTrue(collapsed.finished)
        // A collapsed selection is not classified, so the owner's results stay null.
        assertNull(collapsed.target!!.results.value)
    }
}
