/*
 * Channel and animation names of ForEachLaunchCoroutine, the loop that animates towards each newest
 * target taken from a channel: DispatchScope is kotlinx's channel (whose poll takes an element
 * without waiting), hasNext waits on the given continuation, and an ItemTask animates an
 * Animatable<Float, AnimationVector1D> to its target and then tells the listener where it ended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

typealias DispatchScope = Channel<Any?>
internal typealias ChannelFailure = ChannelResult.Failed

/** hasNext run on continuation: the answer, or COROUTINE_SUSPENDED until it is known. */
fun kotlinx.coroutines.channels.ChannelIterator<Any?>.hasNext(continuation: Continuation<Any?>): Any? =
    suspend { hasNext() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)

/**
 * Animates animatable to target with the spec that specState holds, unless it is already heading
 * there, then gives listenerState's listener the value it ended on. It runs on the continuation
 * that launch hands it; mode 2 is the only kind made.
 */
class ItemTask(
    private val target: Any?,
    private val animatable: Animatable<Float, AnimationVector1D>?,
    private val specState: MutableValue<*>?,
    private val listenerState: MutableValue<*>?,
    completion: Continuation<Any?>?,
    private val mode: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { animate() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun animate() {
        val animatable = animatable!!
        if (target != animatable.targetValue) {
            animatable.animateTo(target as Float, specState!!.value as AnimationSpec<Float>)
            (listenerState?.value as ((Float) -> Unit)?)?.invoke(animatable.value)
        }
    }
}
