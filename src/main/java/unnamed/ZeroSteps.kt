/*
 * The frame steps of ZeroAnimator and the Compose animation names it uses. Each DecayStep frame
 * animates the value from where it is toward zero over the time since the last frame (divided by
 * the duration scale; a zero scale jumps to the end), carrying the velocity on in startValue, and
 * hands the change to the consumer. A SnapStep hands over whatever is left at once.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

val floatVectorConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

val durationScaleKey = MotionDurationScale.Key

fun interface DeltaConsumer {
    fun consume(delta: Float)
}

fun interface FrameListener {
    fun onFrame()
}

fun raiseStateError(message: String): Nothing = throw IllegalStateException(message)

fun frameClockOf(context: CoroutineContext): MonotonicFrameClock =
    context[MonotonicFrameClock] ?: raiseStateError("A MonotonicFrameClock is not available in this CoroutineContext.")

suspend fun MonotonicFrameClock.awaitFrame(step: (Long) -> Unit) = withFrameNanos(step)

class DecayStep(
    private val animator: ZeroAnimator,
    private val durationScale: Float,
    private val consumer: DeltaConsumer,
) : (Long) -> Unit {
    override fun invoke(frameNanos: Long) {
        val spec = animator.vectorizedSpec
        val from = AnimationVector1D(animator.velocity)
        if (animator.startTime == Long.MIN_VALUE) animator.startTime = frameNanos
        val playTime = if (durationScale == 0f) {
            spec.getDurationNanos(from, ZeroAnimator.ZERO, animator.startValue)
        } else {
            ((frameNanos - animator.startTime) / durationScale).toLong()
        }
        val next = spec.getValueFromNanos(playTime, from, ZeroAnimator.ZERO, animator.startValue).value
        animator.startValue = spec.getVelocityFromNanos(playTime, from, ZeroAnimator.ZERO, animator.startValue)
        animator.startTime = frameNanos
        consumer.consume(animator.velocity - next)
        animator.velocity = next
    }
}

/** The last step of a run, whose kind is fixed by its caller. */
class SnapStep(private val animator: ZeroAnimator, private val consumer: DeltaConsumer, val kind: Int) : (Long) -> Unit {
    override fun invoke(frameNanos: Long) {
        consumer.consume(animator.velocity)
        animator.velocity = 0f
    }
}
