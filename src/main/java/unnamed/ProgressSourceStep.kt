/*
 * One frame of an endless animation: the frame time, slowed by the duration scale read when the
 * animation started, is handed to the animation's onFrame.
 */
package unnamed

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

fun interface FrameStepper {
    fun onFrame(playTimeNanos: Long)
}

fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f

class ProgressSourceStep(private val source: FrameStepper, private val durationScale: Float) : (Long) -> Unit {
    override fun invoke(frameNanos: Long) = source.onFrame((frameNanos / durationScale).toLong())
}
