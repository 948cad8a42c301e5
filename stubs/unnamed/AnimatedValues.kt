/*
 * Stand-in: Compose's animated float (served by animation-core) in the form MultiStepCoroutine's
 * bodies 5 and 9 call it, with their frame as the continuation: animated to a target with a spec,
 * each frame's value handed to a listener, or moved there at once.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Takes each frame's value of an animation: the last one is kept. */
class ValueListener(val kind: Int) : (Animatable<Float, AnimationVector1D>) -> Unit {
    var last = Float.NaN

    override fun invoke(value: Animatable<Float, AnimationVector1D>) {
        last = value.value
    }
}

object UiFunctions {
    fun animateTo(value: Animatable<Float, AnimationVector1D>?, target: Any, spec: AnimationSpec<Float>, listener: (Animatable<Float, AnimationVector1D>) -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { value!!.animateTo(target as Float, spec, block = listener) }.startCoroutineUninterceptedOrReturn(continuation)

    /** A text range packed into a Long: start in the upper, end in the lower 32 bits. */
    fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

fun Animatable<Float, AnimationVector1D>.snapTo(continuation: Continuation<Any?>, target: Any): Any? =
    suspend { snapTo(target as Float) }.startCoroutineUninterceptedOrReturn(continuation)

/** A picture view whose offset is moved back (MultiStepCoroutine's body 9). */
interface PictureEditor {
    val offset: Animatable<Float, AnimationVector1D>
}
