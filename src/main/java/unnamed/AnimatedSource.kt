/*
 * Something with frames or pages to show one at a time: an animated picture, a video or a PDF.
 * Each frame has a start time in milliseconds and decodes to a picture whose longest side is at
 * most the given size.
 */
package unnamed

interface AnimatedSource {
    val metadata: FrameInfoList
    val width: Int
    val height: Int
    val count: Int

    fun getFrameStartTime(index: Int): Long

    suspend fun decodeFrame(frameIndex: Int, quality: Int): Any?

    fun kind(): SourceKind = SourceKind.valueOf(metadata.name)

    /** Frame [index]'s start, in seconds; none for a PDF page. */
    fun frameLabel(index: Int): String =
        if (metadata == AnimationFormat.Pdf) "" else String.format(java.util.Locale.ROOT, "%.2f s", getFrameStartTime(index) / 1000.0)

    /** Releases what the source holds open (a PDF's renderer, a video's reader); nothing by default. */
    fun close() {}
}

fun AnimatedSource.getCount(): Int = count

/** Frame [index]'s start in milliseconds; none for a PDF page, which has no time. */
fun AnimatedSource.frameTimeAt(index: Int): Long? = if (metadata == AnimationFormat.Pdf) null else getFrameStartTime(index)

/** Frame [index] drawn with its longest side at most [size]. */
suspend fun AnimatedSource.render(index: Int, size: Int): PixelBitmap = decodeFrame(index, size) as PixelBitmap
