/*
 * Drives a float velocity toward zero across frame-clock frames, scaled by the coroutine's
 * duration scale, and rejects overlapping runs through isAnimating.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(animatable: AnimationSpec<Float>) {
    var isAnimating: Boolean = false
    var velocity: Float = 0f
    val vectorizedSpec: VectorizedAnimationSpec<AnimationVector1D> = animatable.vectorize(floatVectorConverter)
    /**
     * Long.MIN_VALUE marks that no frame has been recorded; both this field and startValue are
     * reset after every run.
     */
    var startTime: Long = Long.MIN_VALUE
    var startValue: AnimationVector1D = ZERO

    suspend fun animateToZero(consumer: DeltaConsumer, listener: FrameListener) {
            if (isAnimating) {
                raiseStateError("animateToZero called while previous animation is running")
            }
            val durationScale = coroutineContext[durationScaleKey]?.scaleFactor ?: 1f
            isAnimating = true
            try {
                // Step frame by frame while the value is still "large" enough; a zero scale allows a single step
                do {
                    // Below 0.01 in magnitude the decay loop stops, and with a zero scale exactly
                    // one step runs.
                    if (abs(velocity) < 0.01f) break
                    frameClockOf(coroutineContext).awaitFrame(DecayStep(this, durationScale, consumer))
                    listener.onFrame()
                } while (durationScale != 0f)
                // Any remaining nonzero velocity gets one SnapStep, so the run ends in at most one
                // further frame.
                if (abs(velocity) != 0f) {
                    frameClockOf(coroutineContext).awaitFrame(SnapStep(this, consumer, 4))
                    listener.onFrame()
                }
            } finally {
                startTime = Long.MIN_VALUE
                startValue = ZERO
                isAnimating = false
            }
        }

    companion object {
        val ZERO: AnimationVector1D = AnimationVector1D(0f)
    }
}
