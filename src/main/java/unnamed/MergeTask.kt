/*
 * Packs two unrelated suspend jobs into one class. Each constructor fills the shared untyped
 * fields with its own arguments and sets kind, and run casts them back according to kind. The
 * constructors place their arguments in different fields, so a change to either constructor must
 * be matched by the casts in run.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

// Holds one of two tasks; kind 0 animates a scroll delta, kind 1 re-measures text and updates the model's size.
class MergeTask {
    private val kind: Int
    private val cache: TextLayoutCache?
    private val first: Any
    private val offset: Long
    private val second: Any?
    private val third: Any
    private val fourth: Any

    /**
     * The Long size holds packed bounds, and previous is the size applied last, which is compared
     * against the new result before the model is updated.
     */
    constructor(cache: TextLayoutCache, text: String, size: Long, previous: PixelSize?, model: TextFieldModel, density: ScreenDensity) {
        kind = 1
        this.cache = cache
        first = text
        offset = size
        second = previous
        third = model
        fourth = density
    }

    constructor(state: AnimationState, node: ScrollNode, spec: ScrollSpec, offset: Long, job: Job) {
        kind = 0
        cache = null
        first = state
        second = node
        third = spec
        this.offset = offset
        fourth = job
    }

    suspend fun run(scope: Any?) {
        when (kind) {
            0 -> {
                val spec = third as ScrollSpec
                val node = second as ScrollNode
                val state = first as AnimationState
                // The first delta is computed from the node and stored in the state before the
                // animation starts with its step and end callbacks.
                state.value = node.computeDelta(spec, offset)
                val step = FrameStep(node, state, fourth as Job, scope as ScrollerScope)
                val end = FrameEnd(node, state, spec, 4.toByte())
                state.animate(step, end)
            }
            else -> {
                val density = fourth as ScreenDensity
                val text = first as String
                val model = third as TextFieldModel
                val layoutCache = cache!!
                // Empty text or an empty size skips measuring, so nothing is applied. Otherwise
                // the measurement runs on the cache's own dispatcher.
                val size = PixelSize(offset)
                val measured = if (text.length != 0 && !size.isEmpty) {
                    withContext(layoutCache.dispatcher) { layoutCache.measureText(text, size) }
                } else {
                    null
                }
                if (measured != null) {
                    // The packed value keeps the width in the upper and the height in the lower 32 bits.
                    val packed = measured.packedValue
                    val scaled = pixelSize(density.scale((packed shr 32).toInt()), density.scale((packed and 0xffffffffL).toInt()))
                    // The scaled size is applied only if it differs from the previous one, and
                    // only while the model still holds the same text and the same density object.
                    // A result computed for stale input is therefore dropped.
                    if (scaled != second as PixelSize? && model.snapshot().input.text == text && density === model.density) {
                        model.layoutState.update(TextFieldModel.resize(model.snapshot().input, scaled))
                        model.lastSize = scaled
                    }
                }
            }
        }
    }
}
