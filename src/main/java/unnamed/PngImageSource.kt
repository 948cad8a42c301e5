/*
 * Rebuilds one animation frame as a standalone PNG and decodes it: the stored header is patched
 * with the frame's size, then come the ancillary chunks, that frame's data chunks and an end
 * chunk. The decoded image is resized when its dimensions differ from the frame's.
 */
package unnamed

internal class PngImageSource(
    private val ihdrData: ByteArray,
    private val ancillaryChunks: ArrayList<ByteArray>,
    private val width: Int,
    private val height: Int,
    private val frames: ArrayList<FrameInfo>,
    private val imageData: ArrayList<List<ByteArray>>,
    private val compressor: FrameDecoder,
) : FrameSource {
    override suspend fun decodeFrame(frameIndex: Int): IntArray? {
        val frame = frames[frameIndex]
        val out = ByteArrayBuilder().apply {
            append(PNG_SIGNATURE)

            // Patching a copy writes width at offset 0 and height at offset 4 without changing the
            // shared header bytes other frames reuse.
            val sizedIhdr = ihdrData.copyOf()
            PngChunkWriter.writeInt(0, frame.width, sizedIhdr)
            PngChunkWriter.writeInt(4, frame.height, sizedIhdr)
            PngChunkWriter.writeChunk(this, "IHDR", sizedIhdr)

            // These are appended raw, not wrapped by writeChunk like the other chunks.
            for (chunk in ancillaryChunks) append(chunk)

            for (compressedData in imageData[frameIndex]) {
                PngChunkWriter.writeChunk(this, "IDAT", compressedData)
            }

            PngChunkWriter.writeChunk(this, "IEND", byteArrayOf())
        }

        // Only the first size bytes of the builder's buffer hold output, so the copy is trimmed to
        // that length.
        val decoded = compressor.decode(out.buffer.copyOf(out.size))
        return if (decoded != null) {
            if (decoded.width != frame.width || decoded.height != frame.height) {
                ByteUtils.resize(decoded, frame.width, frame.height, DecodeOptions.DEFAULT).pixels
            } else {
                decoded.pixels
            }
        } else {
            error("Frame $frameIndex can't be decoded")
        }
    }

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    override fun getFrames(): List<FrameInfo> = frames

    companion object {
        @JvmField val PNG_SIGNATURE = byteArrayOf(
            0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A,
        )
        @JvmField val COLOR_CHUNKS = setOf(
            "PLTE",
            "tRNS",
            "gAMA",
            "cHRM",
            "sRGB",
            "iCCP",
            "sBIT",
        )
    }
}
