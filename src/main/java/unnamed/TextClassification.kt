/*
 * Classifying a field's text for its selection: a ClassificationOwner classifies the text's ranges
 * (packed TextRanges, start high and end low) with its TextClassifier off the main thread
 * (ClassifyTask) and keeps the latest answer, with the selection it is for, in results. A
 * SuggestionProvider is a caller's own classification, run with the classifier it is given. A
 * PendingClassification waits for the text and selection to classify (PendingResultCoroutine
 * takes them and classifies the selection in the owner's context).
 */
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

class ClassificationOwner(val classifier: TextClassifier, val context: CoroutineContext = EmptyCoroutineContext) {
    val results = MutableStateFlow<ClassificationResult?>(null)
}

class ClassificationResult(val selection: Long, val classifications: List<*>?)

/** Classifies each range of the text, in order; the completion and kind stay unused. */
class ClassifyTask(
    private val ranges: List<*>?,
    private val owner: ClassificationOwner,
    private val text: String?,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> List<TextClassification> {
    override suspend fun invoke(scope: CoroutineScope): List<TextClassification> =
        ranges.orEmpty().map {
            val range = it as Long
            owner.classifier.classifyText(text.orEmpty(), (range shr 32).toInt(), range.toInt(), LocaleList.getEmptyLocaleList())
        }
}

abstract class SuggestionProvider {
    abstract suspend fun suggest(text: String?, selection: Long, classifier: TextClassifier)

    /** suggest in continuation-passing form. */
    fun classify(text: String?, selection: Long, classifier: TextClassifier, continuation: Continuation<Any?>): Any? =
        suspend { suggest(text, selection, classifier) }.startCoroutineUninterceptedOrReturn(continuation)
}

class PendingClassification(val target: ClassificationOwner?) {
    private val ready = CompletableDeferred<Pair<String, TextRange>>()
    @Volatile
    var finished = false

    fun offer(text: String, selection: TextRange) {
        ready.complete(text to selection)
    }

    /** Waits, in continuation-passing form, until the text is offered. */
    fun prepare(continuation: Continuation<Any?>): Any? = suspend { ready.await() }.startCoroutineUninterceptedOrReturn(continuation)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun takeResult(): Pair<String, TextRange>? = if (ready.isCompleted) ready.getCompleted() else null
}

/** Classification of the selection range of text, kept in owner's results. */
fun classifySelection(owner: ClassificationOwner, text: String, range: Long, completion: Continuation<Any?>?) =
    TextClassifierSuspendLambda(owner, range, listOf(range), text, completion)

/** block as the task run in the owner's context. */
@Suppress("UNUSED_PARAMETER")
fun classificationTask(owner: ClassificationOwner, block: TextClassifierSuspendLambda, completion: Continuation<Any?>?): Any = block

/** Packed text ranges, start high and end low. */
object TextRanges {
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}
