/*
 * Stand-in for Compose's running animation under its shrunk names (animation-core's own are
 * internal): AnimationRun an animation, AnimationRunConverter its converter, VectorOf a served vector as an AnimationVectorBase, AnimationRunState the state
 * an animation updates (f holds its value), AnimationRunScope the scope of one run and AnimationRunCancel its cancel. The served
 * animation computes each value; StateAndAnimationFunctions.k plays one frame.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.mutableStateOf

/** An animation: d is its converter, e its target. */
class AnimationRun(@JvmField val animation: Animation<Any?, AnimationVector>) {
    fun d(): AnimationRunConverter = AnimationRunConverter(animation.typeConverter)
    fun e(): Any? = animation.targetValue
}

/** The converter between an animation's values and vectors. */
class AnimationRunConverter(@JvmField val converter: TwoWayConverter<Any?, AnimationVector>)

/** A served animation vector as the stand-in's vector type. */
class VectorOf(@JvmField val vector: AnimationVector) : AnimationVectorBase()

/** The state an animation updates: f its value, its velocity, its last and finished frame times, and whether it runs. */
class AnimationRunState(initialValue: Any?, @JvmField var velocityVector: AnimationVector) {
    @JvmField val f = mutableStateOf(initialValue)
    @JvmField var lastFrameTimeNanos = Long.MIN_VALUE
    @JvmField var finishedTimeNanos = Long.MIN_VALUE
    @JvmField var isRunning = false
}

/** The scope of one run of an animation: its value, velocity and frame times as of the last frame, and whether it runs. */
class AnimationRunScope(
    @JvmField var value: Any?,
    @JvmField val typeConverter: AnimationRunConverter,
    initialVelocityVector: AnimationVectorBase,
    @JvmField var lastFrameTimeNanos: Long,
    @JvmField val targetValue: Any?,
    @JvmField val startTimeNanos: Long,
    private val onCancel: () -> Unit,
) {
    @JvmField var velocityVector: AnimationVector = (initialVelocityVector as VectorOf).vector
    @JvmField var finishedTimeNanos = Long.MIN_VALUE
    @JvmField var isRunning = true

    fun cancelAnimation() {
        isRunning = false
        onCancel()
    }
}

/** What a run does when it is cancelled; kind 2 marks the state it updates as no longer running. */
class AnimationRunCancel(private val state: AnimationRunState, val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.isRunning = false
    }
}
