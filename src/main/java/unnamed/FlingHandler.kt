/*
 * A fling for Compose's scrolling: performFling runs AnimationScaleCoroutine, which lets the
 * release velocity decay by spec frame by frame, scrolls the target by each step, and answers the
 * velocity left when the target stops taking the scroll. Animator and the other names are Compose's
 * animation types under the names that coroutine uses.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope

typealias Animator = AnimationState<Float, AnimationVector1D>

class FlingHandler(val spec: DecayAnimationSpec<Float>) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = coroutineScope {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Float> {
            AnimationScaleCoroutine(initialVelocity, this@FlingHandler, this@performFling, null).invoke(scope, it)
        }
    }
}

object AnimatorFactory {
    /** A float animation at 0 moving at velocity; defaults marks the arguments left at their defaults. */
    fun create(velocity: Float, defaults: Int): Animator = AnimationState(0f, velocity)
}

object Easings {
    /** The plain conversion of a float to an animation vector. */
    val standard: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

class AnimationRequest(
    val spec: DecayAnimationSpec<Float>,
    val converter: TwoWayConverter<Float, AnimationVector1D>,
    val initialValue: Float,
    val initialVelocity: AnimationVector1D,
)

object Animations {
    /** Lets the state decay by the request's spec from the next frame, calling update every frame. */
    fun animate(state: Animator, request: AnimationRequest, startTimeNanos: Long, update: ScrollUpdate, continuation: Continuation<Any?>): Any? =
        suspend { state.animateDecay(request.spec, block = update) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** One frame of a fling: scrolls by the change since the last frame and keeps the velocity left. */
class ScrollUpdate(
    private val lastValue: FloatHolder,
    private val target: ScrollScope,
    private val velocityLeft: FloatHolder,
    private val handler: FlingHandler,
    val kind: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(frame: AnimationScope<Float, AnimationVector1D>) {
        val delta = frame.value - (lastValue.value ?: 0f)
        val consumed = target.scrollBy(delta)
        lastValue.value = frame.value
        velocityLeft.value = frame.velocity
        // The target took too little of the step: it has reached its end.
        if (abs(delta - consumed) > 0.5f) frame.cancelAnimation()
    }
}

val Animator.valueState: Animator get() = this

val Animator.vector: AnimationVector1D get() = velocityVector

val Animator.conversion: TwoWayConverter<Float, AnimationVector1D> get() = typeConverter

val <T, V> TwoWayConverter<T, V>.mapping: (V) -> T where V : androidx.compose.animation.core.AnimationVector get() = convertFromVector

fun <A, B> ((A) -> B).convert(value: A): B = this(value)
