/*
 * Serves animation frames: start times are summed once at construction, and decoding renders
 * pixels through a shared cache under a mutex, then converts a source-sized bitmap at the
 * requested quality.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FrameListSource(
    override val metadata: FrameInfoList,
    private val source: FrameSource,
) : AnimatedSource {
    private val frameCache = PageTileCache(source)
    private val mutex = Mutex()
    private val frameStartTimes = LongArray(source.frames.size).also { starts ->
        var time = 0L
        for (i in source.frames.indices) {
            starts[i] = time
            val delay = source.frames[i].delay
            // Each start time is the running sum of earlier delays, where a delay of 10 or less
            // counts as 100, so delays 5 and 40 give starts 0 and 100.
            time += if (delay <= 10) 100L else delay.toLong()
        }
    }

    override val width: Int
        get() = source.width

    override val height: Int
        get() = source.height

    override val count: Int
        get() = source.frames.size

    override fun getFrameStartTime(index: Int): Long = frameStartTimes[index]

    override fun close() = source.close()

    override suspend fun decodeFrame(frameIndex: Int, quality: Int): Any? {
        val w = source.width
        val h = source.height

        // Only one coroutine at a time renders through the shared cache.
        val pixels = mutex.withLock {
            frameCache.renderPage(frameIndex)
        }

        val bitmap = PixelBitmap(w, h, pixels)
        return ByteUtils.convert(bitmap, quality, DecodeOptions.DEFAULT)
    }
}
