/*
 * Runs one of three coroutine bodies fixed by the constructor: classifying text on a background
 * dispatcher and storing the result, asking a SuggestionProvider to classify text with a
 * TextClassifier, or springing a scroll toward a target derived from a packed value. invoke
 * creates a fresh instance through create and starts it. resumed separates the first run, which
 * may suspend once, from the resume after it. The captured target, value and extra change meaning
 * with kind, and invokeSuspend casts them back.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import java.io.Serializable
import kotlin.coroutines.Continuation

class TextClassifierSuspendLambda : CoroutineLambda, SuspendBlock2 {
    var resumed: Boolean = false
    // Selects which captured block this instance runs.
    val kind: Byte
    val target: Any?
    val value: Long
    val extra: Any?
    var receiver: Any? = null

    /**
     * Kind 0: target holds the item list and extra the text, so that ClassifyTask can get both.
     */
    constructor(
        owner: ClassificationOwner?,
        value: Long,
        items: List<*>?,
        text: String?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 0
        receiver = owner
        this.value = value
        target = items
        extra = text
    }

    /**
     * Kind 1: target is the provider and extra the text, and value is passed unchanged to
     * classify.
     */
    constructor(provider: SuggestionProvider?, text: String?, value: Long, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        target = provider
        extra = text
        this.value = value
    }

    /**
     * Kind 2: value is converted to a velocity along the axis logic's direction, and extra is the
     * float holder the scroll step updates.
     */
    constructor(logic: ScrollAxisLogic?, value: Long, holder: FloatHolder?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        target = logic
        this.value = value
        extra = holder
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val a = Unit
        return when (kind) {
            0.toByte() -> {
                (create(p2 as Continuation<Any?>?, p1) as TextClassifierSuspendLambda).invokeSuspend(a)
            }
            1.toByte() -> {
                (create(p2 as Continuation<Any?>?, p1) as TextClassifierSuspendLambda).invokeSuspend(a)
            }
            else -> {
                (create(p2 as Continuation<Any?>?, p1) as TextClassifierSuspendLambda).invokeSuspend(a)
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, input: Any?): Continuation<Any?> {
        return when (kind) {
            // Kind 0 ignores the input, because its receiver is the owner it captured.
            0.toByte() -> {
                TextClassifierSuspendLambda(receiver as ClassificationOwner?, value, target as List<*>?, extra as String?, completion)
            }
            1.toByte() -> {
                val tc = TextClassifierSuspendLambda(target as SuggestionProvider?, extra as String?, value, completion)
                tc.receiver = input
                tc
            }
            else -> {
                val tc = TextClassifierSuspendLambda(target as ScrollAxisLogic?, value, extra as FloatHolder?, completion)
                tc.receiver = input
                tc
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineStatus.COROUTINE_SUSPENDED
        val a = Unit
        when (kind) {
            0.toByte() -> {
                val owner = receiver as ClassificationOwner
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    outcome = result
                } else {
                    Results.throwOnFailure(result)
                    val task = ClassifyTask(target as List<*>?, owner, extra as String?, null, 1.toByte())
                    resumed = true
                    // The classification runs on the background dispatcher. When it suspends, the
                    // resumed result is the list that is read below.
                    outcome = CoroutineBuilders.withContext(BackgroundDispatcher.INSTANCE, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val list = outcome as List<*>?
                val results = owner.results
                // The list is paired with the captured value before it is written into the owner's
                // results state.
                val classification = ClassificationResult(value, list)
                results.updateState(null, classification)
                return a
            }
            1.toByte() -> {
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val classifier = receiver as TextClassifier
                    val provider = target as SuggestionProvider
                    val text = extra as String?
                    resumed = true
                    // Classification, and any suspension, happen inside the provider. The receiver
                    // supplies the TextClassifier used.
                    if (provider.classify(text, value, classifier, this) === suspended) {
                        return suspended
                    }
                }
                return a
            }
            else -> {
                val logic = target as ScrollAxisLogic
                if (resumed) {
                    if (!resumed) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as ScrollScope?
                    val velocity = logic.axisValue(value)
                    val holder = extra as FloatHolder?
                    val step = ScrollStep(holder, logic, scope, 14.toByte())
                    resumed = true
                    // A spring with default parameters drives a float that starts at 0. Each
                    // frame, ScrollStep applies the progress through the scroll scope.
                    val spring = AnimationSpecs.spring(0.0F, 0.0F, null, 7)
                    val converter = AnimationSpecs.floatConverter
                    val start: Float? = 0.0F
                    val end: Float? = velocity
                    val initialVelocity: Float? = 0.0F
                    val toVector = converter.toVector
                    val velocityVector = toVector.invoke(initialVelocity)
                    val vector = if (velocityVector == null) (toVector.invoke(start) as AnimationVector1D).newInstance() else velocityVector
                    val animation = TargetAnimation(spring, converter, start, end, vector)
                    var outcome = AnimationRunner.animate(
                        AnimState(converter, start, vector, 56),
                        animation,
                        Long.MIN_VALUE,
                        FrameCallback(step, 20.toByte()),
                        this,
                    )
                    // Any result that did not suspend is treated as Unit, so the body finishes
                    // without returning the animation's own value.
                    if (outcome !== suspended) {
                        outcome = a
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return a
            }
        }
    }
}
