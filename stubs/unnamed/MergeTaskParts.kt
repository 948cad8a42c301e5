/*
 * Stand-in: the Compose scroll and text field internals that MergeTask's two jobs run on. Kind 0:
 * a scroll animation (its state, the node that works out the first delta, the spec, the job it
 * runs in and the scope that scrolls), whose step scrolls by each frame's change. Kind 1: a text
 * field's model, re-measured on its layout cache's dispatcher and given the new size (a
 * PixelSize packs the width in the upper and the height in the lower 32 bits).
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

data class PixelSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
    val isEmpty: Boolean get() = width <= 0 || height <= 0
}

fun pixelSize(width: Int, height: Int): PixelSize = PixelSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))

fun interface ScreenDensity {
    fun scale(pixels: Int): Int
}

interface TextLayoutCache {
    val dispatcher: CoroutineContext

    /** The size [text] takes laid out within [size]; null when it can't be laid out. */
    fun measureText(text: String, size: PixelSize): PixelSize?
}

class TextInput(@JvmField val text: String)

class TextSnapshot(@JvmField val input: TextInput)

/** The input with the size it is laid out at. */
class SizedInput(@JvmField val input: TextInput, @JvmField val size: PixelSize)

fun interface SizeUpdates {
    fun update(value: SizedInput)
}

interface TextFieldModel {
    val density: ScreenDensity
    val layoutState: SizeUpdates
    var lastSize: PixelSize?

    fun snapshot(): TextSnapshot

    companion object {
        fun resize(input: TextInput, size: PixelSize): SizedInput = SizedInput(input, size)
    }
}

/** How far a scroll goes. */
interface ScrollSpec

/** What scrolls: by a delta, handing back what it used. */
fun interface ScrollerScope {
    fun scrollBy(delta: Float): Float
}

interface ScrollNode {
    /** The delta that brings [offset] into view with [spec]. */
    fun computeDelta(spec: ScrollSpec, offset: Long): Float

    /** Called once the animation has ended. */
    fun onScrollEnd(spec: ScrollSpec)
}

interface AnimationState {
    var value: Float

    /** Animates value to 0, handing each frame's value to [step], then calls [end]. */
    suspend fun animate(step: FrameStep, end: FrameEnd)
}

/** Scrolls by each frame's change of the state's value while the job is active. */
class FrameStep(private val node: ScrollNode, private val state: AnimationState, private val job: Job, private val scope: ScrollerScope) : (Float) -> Unit {
    override fun invoke(value: Float) {
        if (job.isActive) scope.scrollBy(state.value - value)
        state.value = value
    }
}

class FrameEnd(private val node: ScrollNode, private val state: AnimationState, private val spec: ScrollSpec, val kind: Byte) : () -> Unit {
    override fun invoke() = node.onScrollEnd(spec)
}
