/*
 * Classifying a field's text for its selection: a ClassificationOwner classifies the text's ranges
 * (packed TextRanges, start high and end low) with its TextClassifier off the main thread
 * (ClassifyTask) and keeps the latest answer, with the selection it is for, in results. A
 * SuggestionProvider is a caller's own classification, run with the classifier it is given.
 */
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ClassificationOwner(val classifier: TextClassifier) {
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
