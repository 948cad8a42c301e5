/*
 * Stand-in for Compose's running animation under its shrunk names (animation-core's own are
 * internal): nb an animation, su1 its converter, VectorOf a served vector as an AnimationVectorBase, ub the state
 * an animation updates (f holds its value), qb the scope of one run and ef1 its cancel. The served
 * animation computes each value; na1.k plays one frame.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.mutableStateOf

/** An animation: d is its converter, e its target. */
class nb(@JvmField val animation: Animation<Any?, AnimationVector>) {
    fun d(): su1 = su1(animation.typeConverter)
    fun e(): Any? = animation.targetValue
}

/** The converter between an animation's values and vectors. */
class su1(@JvmField val converter: TwoWayConverter<Any?, AnimationVector>)

/** A served animation vector as the stand-in's vector type. */
class VectorOf(@JvmField val vector: AnimationVector) : AnimationVectorBase()

/** The state an animation updates: f its value, its velocity, its last and finished frame times, and whether it runs. */
class ub(initialValue: Any?, @JvmField var velocityVector: AnimationVector) {
    @JvmField val f = mutableStateOf(initialValue)
    @JvmField var lastFrameTimeNanos = Long.MIN_VALUE
    @JvmField var finishedTimeNanos = Long.MIN_VALUE
    @JvmField var isRunning = false
}

/** The scope of one run of an animation: its value, velocity and frame times as of the last frame, and whether it runs. */
class qb(
    @JvmField var value: Any?,
    @JvmField val typeConverter: su1,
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
class ef1(private val state: ub, val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.isRunning = false
    }
}
