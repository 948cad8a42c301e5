/*
 * A scroll by a distance along a scroll axis, sprung frame by frame: the distance is the packed
 * offset's part along the axis, each frame's ScrollStep scrolls by the change since the last frame
 * and adds what the scope took to its holder. AnimationSpecs, AnimState and the rest are Compose's
 * animation pieces under the names the scroll uses.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ScrollAxisLogic(val orientation: Orientation, val reverseDirection: Boolean = false) {
    /** The part of a packed offset along the axis. */
    fun axisValue(packedOffset: Long): Float =
        Offset(packedOffset).let { if (orientation == Orientation.Vertical) it.y else it.x }

    fun toFloat(packedOffset: Long): Float = axisValue(packedOffset)

    /** The value as an offset along the axis. */
    fun toOffset(value: Float): Long = (if (orientation == Orientation.Vertical) Offset(0f, value) else Offset(value, 0f)).packedValue

    /** The offset turned round for a reversed axis. */
    fun reverseIfNeeded(packedOffset: Long): Long = if (reverseDirection) (-Offset(packedOffset)).packedValue else packedOffset

    /** The offset as it is dispatched: turned round for a reversed axis. */
    fun reverseOffset(packedOffset: Long): Long = reverseIfNeeded(packedOffset)
}

/** One frame of a sprung scroll; kind is fixed by its caller. */
class ScrollStep(
    private val scrolled: FloatHolder?,
    private val logic: ScrollAxisLogic,
    private val scope: ScrollScope?,
    val kind: Byte,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        val done = scrolled!!.value ?: 0f
        scrolled.value = done + scope!!.scrollBy(value - done)
    }
}

/** Hands each frame's value and velocity to step; kind is fixed by its caller. */
class FrameCallback(private val step: (Float, Float) -> Unit, val kind: Byte) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) = step(value, velocity)
}

object AnimationSpecs {
    val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    /** Compose's spring; each bit of defaults (1, 2, 4) leaves that argument at its default. */
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, defaults: Int): AnimationSpec<Float> =
        spring(
            if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (defaults and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (defaults and 4 != 0) null else visibilityThreshold,
        )
}

/** The conversion to a vector, null for null. */
val TwoWayConverter<Float, AnimationVector1D>.toVector: (Float?) -> AnimationVector1D? get() = { it?.let(convertToVector) }

fun AnimationVector1D.newInstance(): AnimationVector1D = AnimationVector1D(0f)

/** An animation by spec from start to end, starting at velocity; a missing value is 0. */
fun TargetAnimation(spec: AnimationSpec<Float>, converter: TwoWayConverter<Float, AnimationVector1D>, start: Float?, end: Float?, velocity: AnimationVector1D) =
    TargetBasedAnimation(spec, converter, start ?: 0f, end ?: 0f, velocity)

/** A float animation state; defaults marks the arguments left at their defaults. */
fun AnimState(converter: TwoWayConverter<Float, AnimationVector1D>, value: Float?, velocity: AnimationVector1D, defaults: Int) =
    AnimationState(converter, value ?: 0f, velocity)

object AnimationRunner {
    /**
     * Plays animation on the frame clock, handing every frame's value and velocity to onFrame; an
     * unspecified start (Long.MIN_VALUE) starts it on its first frame (ActionLaunchFunction). The
     * context's duration scale stretches it.
     */
    @Suppress("UNCHECKED_CAST")
    fun animate(
        state: AnimationState<Float, AnimationVector1D>,
        animation: TargetBasedAnimation<Float, AnimationVector1D>,
        startTimeNanos: Long,
        onFrame: (Float, Float) -> Unit,
        continuation: Continuation<Any?>,
    ): Any? = suspend {
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        val run = AnimationRun(animation as Animation<Any?, AnimationVector>)
        val updated = AnimationRunState(state.value, state.velocityVector)
        val block = Function1Adapter { scope -> onFrame((scope as AnimationRunScope).value as Float, (scope.velocityVector as AnimationVector1D).value) }
        val scope = CapturedObjectRef()
        val velocity = VectorOf(state.velocityVector)
        if (startTimeNanos == Long.MIN_VALUE) {
            withFrameNanos(ActionLaunchFunction(scope, state.value, run, velocity, updated, durationScale, block)::i)
        } else {
            scope.e = AnimationRunScope(state.value, run.d(), velocity, startTimeNanos, run.e(), startTimeNanos, AnimationRunCancel(updated, 2))
            StateAndAnimationFunctions.k(scope.e as AnimationRunScope, startTimeNanos, durationScale, run, updated, block)
        }
        while ((scope.e as AnimationRunScope).isRunning) {
            withFrameNanos { StateAndAnimationFunctions.k(scope.e as AnimationRunScope, it, durationScale, run, updated, block) }
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
