/*
 * Puts an animation's frames together on its canvas, in order: each frame is drawn at its place,
 * blended or copied, after the previous frame's area has been cleared or restored as its disposal
 * says. The canvas is kept, so stepping forward draws one frame; stepping back starts again, from
 * the last frame that hides all before it.
 */
package unnamed

internal class PageTileCache(private val source: FrameSource) {
    private val canvas = IntArray(source.width * source.height)
    private var saved: IntArray? = null
    private var next = 0

    suspend fun renderPage(index: Int): IntArray {
        // A frame that covers the whole canvas without blending hides every frame before it
        // (each frame of a video or PDF does), so drawing can start there.
        var start = index
        while (start > 0 && !hidesEarlier(source.frames[start])) start--
        if (index < next || start > next) {
            canvas.fill(0)
            saved = null
            next = start
        }
        while (next <= index) {
            if (next > 0) dispose(source.frames[next - 1])
            val frame = source.frames[next]
            saved = if (frame.disposal == DisposalMethod.Previous) canvas.copyOf() else null
            draw(frame, source.decodeFrame(next) as IntArray)
            next++
        }
        return canvas.copyOf()
    }

    private fun hidesEarlier(frame: FrameInfo) = !frame.blend && frame.left <= 0 && frame.top <= 0 &&
        frame.left + frame.width >= source.width && frame.top + frame.height >= source.height

    private fun dispose(frame: FrameInfo) {
        when (frame.disposal) {
            DisposalMethod.Background -> forEachPlace(frame) { _, at -> canvas[at] = 0 }
            DisposalMethod.Previous -> saved?.copyInto(canvas)
            DisposalMethod.None -> {}
        }
    }

    private fun draw(frame: FrameInfo, pixels: IntArray) = forEachPlace(frame) { from, at ->
        val p = pixels[from]
        canvas[at] = if (frame.blend) over(p, canvas[at]) else p
    }

    private inline fun forEachPlace(frame: FrameInfo, action: (Int, Int) -> Unit) {
        for (y in 0 until frame.height) {
            val cy = frame.top + y
            if (cy < 0 || cy >= source.height) continue
            for (x in 0 until frame.width) {
                val cx = frame.left + x
                if (cx < 0 || cx >= source.width) continue
                action(y * frame.width + x, cy * source.width + cx)
            }
        }
    }

    /** Source-over blending of unpremultiplied colours. */
    private fun over(top: Int, below: Int): Int {
        val ta = top ushr 24
        if (ta == 255) return top
        if (ta == 0) return below
        val ba = (below ushr 24) * (255 - ta) / 255
        val a = ta + ba
        fun mix(shift: Int) = (((top shr shift) and 0xff) * ta + ((below shr shift) and 0xff) * ba) / a
        return (a shl 24) or (mix(16) shl 16) or (mix(8) shl 8) or mix(0)
    }
}
