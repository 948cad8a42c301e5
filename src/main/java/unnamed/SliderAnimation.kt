/*
 * Moves a shared value toward a target from inside a drag scope, repeating passes while running is
 * set. Gaps below threshold go to the animator whole; larger gaps take one threshold-sized step,
 * then animate the rest over a frame count derived from step. running is shared with
 * SettleCallback, so an animation that ends can request another pass.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class SliderAnimation(
    private val target: Ref.FloatRef,
    private val valueState: Ref.ObjectRef<AnimationRunState>,
    private val sliderState: Ref.ObjectRef<Offset>,
    private val threshold: Float,
    private val animator: ScaleLoader,
    private val step: Float,
    private val spec: ScrollAxisLogic,
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scope: ScrollScope) {
        val running = Ref.BooleanRef()
        running.element = true
        while (running.element) {
            // Cleared at the start of each pass, so only awaitReleased or the callback can keep
            // the loop going.
            running.element = false

            val diff = target.element - (valueState.element.f.value as Number).toFloat()
            val absDiff = abs(diff)
            if (absDiff < threshold) {
                animator.awaitIdle(scope, diff)
                running.element = ScaleLoader.awaitReleased(animator, sliderState, target, spec, valueState, 50L)
            } else {
                // Example: target 10, value 4, threshold 1 gives diff 6, so the value moves by +1
                // to 5.
                val delta = sign(diff) * threshold
                animator.awaitIdle(scope, delta)
                val current = valueState.element
                valueState.element = ButtonsAndArrangements.copyWithValue(current, (current.f.value as Number).toFloat() + delta)
                // A remaining gap of 5 with step 0.5 gives 10 frames, capped at 100; the later
                // wait is then shortened by that count, 50 - 10 = 40.
                var stepCount = (abs(target.element - (valueState.element.f.value as Number).toFloat()) / step).roundToInt()
                if (stepCount > 100) stepCount = 100
                val animState = valueState.element
                val end = target.element
                val onSettled = SettleCallback(animator, sliderState, target, spec, running, 2)
                // Animate the remaining distance; the callback may set running again
                val start = Ref.FloatRef()
                start.element = (animState.f.value as Number).toFloat()
                StateAndAnimationFunctions.f(animState, end, tween(stepCount, 0, LinearEasing), AnimationFrameHandler(start, animator, scope, onSettled, 4))
                if (!running.element) {
                    running.element = ScaleLoader.awaitReleased(animator, sliderState, target, spec, valueState, 50L - stepCount)
                }
            }
        }
    }
}
