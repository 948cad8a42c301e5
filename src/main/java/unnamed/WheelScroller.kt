/*
 * A mouse wheel's smooth scroll, which SliderAnimation runs: wheel queues a delta and starts
 * PhotoLoadCoroutine's kind 2 on the scope, which hands each delta to process; process scrolls the
 * state through SliderAnimation, a small gap at once and a larger one a step and then animated,
 * taking in the deltas that come meanwhile.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class WheelScroller(
    private val state: ScrollableState,
    axis: ScrollAxisLogic,
    override val density: Density,
    private val scope: CoroutineScope,
) : ScaleLoader {
    override val events = Channel<Any?>(Channel.UNLIMITED)
    override val target: Any? = axis
    override var current: Any? = null
    /** A wheel has no scale of its own to spring back. */
    override val scale: Any? get() = null

    /** Queues a wheel's delta, starting to take them when nothing does. */
    fun wheel(delta: Offset) {
        events.trySend(delta)
        if (current == null) current = scope.launch { PhotoLoadCoroutine(this@WheelScroller, 2)(this) }
    }

    override suspend fun process(target: Any?, event: Any?, threshold: Float, speed: Float) {
        val axis = target as ScrollAxisLogic
        val delta = Ref.ObjectRef<Offset>().apply { element = ScaleLoader.takeQueued(this@WheelScroller, event as Offset) }
        val end = Ref.FloatRef().apply { element = axis.axisValue(axis.reverseIfNeeded(delta.element.packedValue)) }
        val value = Ref.ObjectRef<AnimationRunState>().apply { element = AnimationRunState(0f, AnimationVector1D(0f)) }
        state.scroll { SliderAnimation(end, value, delta, threshold, this@WheelScroller, speed, axis)(this) }
    }
}

/**
 * While the animation runs: takes in the deltas that came meanwhile, moving the target, asks for
 * another pass and answers true to stop this animation; kind is fixed by its caller.
 */
class SettleCallback(
    private val loader: ScaleLoader,
    private val delta: Ref.ObjectRef<Offset>,
    private val target: Ref.FloatRef,
    private val axis: ScrollAxisLogic,
    private val running: Ref.BooleanRef,
    val kind: Int,
) : (Float) -> Boolean {
    override fun invoke(lastValue: Float): Boolean {
        val next = loader.events.tryReceive().getOrNull() as Offset? ?: return false
        val sum = ScaleLoader.takeQueued(loader, next)
        delta.element += sum
        target.element += axis.axisValue(axis.reverseIfNeeded(sum.packedValue))
        running.element = true
        return true
    }
}

/**
 * One frame of the animation: scrolls by the change since the last frame, stopping when the scroll
 * takes half a pixel less than asked (an edge) or when onFrame asks; kind is fixed by its caller.
 */
class AnimationFrameHandler(
    private val last: Ref.FloatRef,
    private val loader: ScaleLoader,
    private val scope: ScrollScope,
    private val onFrame: (Float) -> Boolean,
    val kind: Int,
) : Function1Adapter {
    override fun i(p0: Any?): Any? {
        val animation = p0 as AnimationRunScope
        val value = animation.value as Float
        val delta = value - last.element
        if (abs(delta) >= 0.5f && abs(delta - loader.awaitIdle(scope, delta)) >= 0.5f) {
            animation.cancelAnimation()
            return Unit
        }
        last.element = value
        if (onFrame(value)) animation.cancelAnimation()
        return Unit
    }
}
