/*
 * A suspend block that animates scaleFactor with an Animator when its magnitude exceeds 1, using a
 * ScrollUpdate tied to target and awaitFrame. It returns the float held in a FloatHolder container
 * once the animation ends or is cancelled. Smaller magnitudes are returned unchanged.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

class AnimationScaleCoroutine(
    val scaleFactor: Float,
    val awaitFrame: FlingHandler,
    val target: ScrollScope,
    completion: Continuation<Any?>?
) : CoroutineLambda(2, completion), SuspendBlock2 {
    var holder: FloatHolder? = null
    var animator: Animator? = null
    /**
     * Set before the animation starts, so a resume reads animator and holder back from the fields
     * instead of starting over.
     */
    var hasResumed = false

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val scopeHandle = scope as CoroutineScope
        return (create(continuation as Continuation<Any?>, scopeHandle) as AnimationScaleCoroutine)
            .invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        AnimationScaleCoroutine(scaleFactor, awaitFrame, target, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = hasResumed
        val container: FloatHolder?
        val animator: Animator?
        var cancelled = false
        if (resumed) {
            if (!resumed) {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            animator = this.animator
            container = this.holder
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: CancellationException) {
                cancelled = true
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val scale = scaleFactor
            // With scaleFactor 0.5 or -1, the value comes straight back and nothing is animated;
            // with 3, an animation starts from the animator's current value.
            if (!(abs(scale) > 1.0f)) {
                return scale
            }
            container = FloatHolder()
            container.value = scale
            val density = FloatHolder()
            animator = AnimatorFactory.create(scale, 28)
            try {
                val handler = awaitFrame
                val spec = handler.spec
                // The update callback is given the container, so the value returned at the end is
                // whatever the container holds at that point.
                val update = ScrollUpdate(density, target, container, handler, 1)
                this.holder = container
                this.animator = animator
                hasResumed = true
                val current = animator.valueState.value
                val vector = animator.vector
                val easing = Easings.standard
                var outcome = Animations.animate(
                    animator,
                    AnimationRequest(spec, easing, current, vector),
                    Long.MIN_VALUE,
                    update,
                    this
                )
                val suspended = CoroutineStatus.COROUTINE_SUSPENDED
                if (outcome !== suspended) {
                    outcome = Unit
                }
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                cancelled = true
            }
        }
        // On cancellation the value reached so far is kept.
        if (cancelled) {
            // The animator's vector is converted back through its conversion mapping to give the
            // float written into the container.
            container!!.value = (animator!!.conversion.mapping.convert(animator.vector) as Number).toFloat()
        }
        return container!!.value
    }
}
