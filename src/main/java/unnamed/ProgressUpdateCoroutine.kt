/*
 * Works as a scope-receiving suspend job whose kind is fixed by the constructor used: kind 0
 * animates the editor's scale toward a target with the request, and kind 1 steps a picture source
 * once per frame until the scope is cancelled.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ProgressUpdateCoroutine private constructor(
    private val kind: Int,
    private val self: MediaEditor?,
    private val scale: Float,
    private val source: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(self: MediaEditor, scale: Float, source: AnimationSpec<Float>) : this(0, self, scale, source)

    constructor(source: FrameStepper) : this(1, null, 0f, source)

    override suspend fun invoke(p1: CoroutineScope) {
        when (this.kind) {
            0 -> {
                // self is non-null here because only the first constructor sets kind 0.
                self!!.scaleAnimation.animateTo(scale, source as AnimationSpec<Float>)
            }
            else -> {
                // Read once before the loop, so later changes to the duration scale are not picked
                // up.
                val currentScale = durationScale(p1.coroutineContext)
                while (p1.isActive) {
                    withFrameNanos(ProgressSourceStep(source as FrameStepper, currentScale))
                }
            }
        }
    }
}
