/*
 * Stand-in: Compose's mutableStateOf under its shrunk name; r makes the state stand-in SnapshotMutableStateImpl. k plays
 * one frame of a running animation; f animates a state to a target, from its first frame
 * (ActionLaunchFunction) frame by frame through k.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.MotionDurationScale
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.coroutineContext

object StateAndAnimationFunctions {
    @JvmStatic
    fun <T> r(value: T): SnapshotMutableStateImpl<T> = SnapshotMutableStateImpl(value)

    /**
     * One frame of a run: the time since its start, divided by the duration scale (a zero scale
     * jumps to the end), gives the scope its value and velocity; the last frame ends the run. The
     * state takes them, then block sees the scope.
     */
    @JvmStatic
    fun k(scope: AnimationRunScope, frameNanos: Long, durationScale: Float, animation: AnimationRun, state: AnimationRunState, block: Function1Adapter) {
        val served: Animation<Any?, AnimationVector> = animation.animation
        val playTime = if (durationScale == 0f) served.durationNanos else ((frameNanos - scope.startTimeNanos) / durationScale).toLong()
        scope.lastFrameTimeNanos = frameNanos
        scope.value = served.getValueFromNanos(playTime)
        scope.velocityVector = served.getVelocityVectorFromNanos(playTime)
        if (served.isFinishedFromNanos(playTime)) {
            scope.finishedTimeNanos = frameNanos
            scope.isRunning = false
        }
        state.f.value = scope.value
        state.velocityVector = scope.velocityVector
        state.lastFrameTimeNanos = frameNanos
        state.finishedTimeNanos = scope.finishedTimeNanos
        state.isRunning = scope.isRunning
        block.i(scope)
    }

    /**
     * Animates state's float value to target by spec from its first frame, stretched by the
     * context's duration scale; block sees every frame's scope and may cancel the run.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun f(state: AnimationRunState, target: Float, spec: AnimationSpec<Float>, block: Function1Adapter) {
        val velocity = state.velocityVector as AnimationVector1D
        val run = AnimationRun(TargetBasedAnimation(spec, Float.VectorConverter, state.f.value as Float, target, velocity) as Animation<Any?, AnimationVector>)
        state.isRunning = true
        val scale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        val first = CapturedObjectRef()
        withFrameNanos(ActionLaunchFunction(first, state.f.value, run, VectorOf(velocity), state, scale, block)::i)
        val scope = first.e as AnimationRunScope
        while (scope.isRunning) withFrameNanos { k(scope, it, scale, run, state, block) }
    }
}
