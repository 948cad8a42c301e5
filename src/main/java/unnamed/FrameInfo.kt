/*
 * One frame of an animated picture: its place on the canvas, its delay in milliseconds, what
 * happens to its area before the next frame, and whether it blends over what is below. GIF frames
 * keep their LZW data as GifFrameData.
 */
package unnamed

data class FrameInfo(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val delay: Int,
    @JvmField val disposal: DisposalMethod,
    @JvmField val blend: Boolean,
)

enum class DisposalMethod { None, Background, Previous }

/** A GIF frame's colour table, transparent index, interlace flag and LZW sub-block ranges. */
class GifFrameData(
    @JvmField val palette: IntArray,
    @JvmField val transparentIndex: Int,
    @JvmField val interlaced: Boolean,
    @JvmField val minCodeSize: Int,
    @JvmField val blocks: List<IntRange>,
)

typealias FrameData = GifFrameData

/** A sub-block range starts at offset and ends at end, both inclusive. */
val IntRange.offset: Int get() = first
val IntRange.end: Int get() = last

/** Turns one frame's standalone encoded picture back into pixels. */
fun interface FrameDecoder {
    suspend fun decode(bytes: ByteArray): PixelBitmap?
}

enum class AnimationFormat { Gif, Apng, WebP, Video, Pdf }

typealias FrameInfoList = AnimationFormat
