/*
 * Decodes the pixels of one frame of an animated image on request, returning an IntArray of packed
 * colors the size of that frame. Which constructor built the object decides the path. A raw byte
 * array selects LZW decoding of palette indices, then de-interlacing and palette lookup. A
 * SuspendStep selects rebuilding a standalone RIFF/WEBP byte file from the frame's stored chunks
 * and passing it to that step. frameInfos and frameData are read in parallel by frame index.
 */
package unnamed

internal class FrameSequence: FrameSource {
    private val frameInfos: ArrayList<FrameInfo>
    private val frameData: ArrayList<Any?>
    /**
     * Holds either the whole source ByteArray or a SuspendStep; decodeFrame branches on which type
     * it is.
     */
    private val data: Any
    private val height: Int
    private val width: Int

    constructor(data: ByteArray, width: Int, height: Int, frameInfos: ArrayList<FrameInfo>, frameData: ArrayList<Any?>) {
        this.data = data
        this.height = height
        this.width = width
        this.frameInfos = frameInfos
        this.frameData = frameData
    }

    constructor(width: Int, height: Int, frameInfos: ArrayList<FrameInfo>, frameData: ArrayList<Any?>, step: SuspendStep) {
        this.data = step
        this.height = height
        this.width = width
        this.frameInfos = frameInfos
        this.frameData = frameData
    }

    override fun getHeight(): Int {
        return height
    }

    override fun getWidth(): Int {
        return width
    }

    override fun getFrames(): List<FrameInfo> {
        return frameInfos
    }

    /**
     * The index must be valid for both frameInfos and frameData. Its frameData entry must be a
     * FrameData on the byte path and a List<ByteArray> on the other, or the cast fails.
     */
    override suspend fun decodeFrame(index: Int): Any? {
        if (data is ByteArray) {
            val info = frameInfos[index]
            val fd = frameData[index] as FrameData
            val iW = info.width
            val iH = info.height
            val indices = ByteArray(iW * iH)

            // LZW
            val blocks = fd.blocks
            val input = data
            // For example, minCodeSize 8 gives clearCode 256, endCode 257, first free code 258 and
            // a starting code width of 9 bits after the increment below.
            var codeSize = BitUtils.clamp(fd.minCodeSize.toInt(), 2, 8)
            val clearCode = 1 shl codeSize
            val endCode = clearCode + 1
            val prefix = IntArray(4096)
            val suffix = ByteArray(4096)
            val head = ByteArray(4096)
            val stack = ByteArray(4097)
            for (i in 0 until clearCode) {
                head[i] = i.toByte()
                suffix[i] = i.toByte()
            }
            codeSize++
            var next = clearCode + 2
            var blockStart = if (blocks.isEmpty()) 0 else blocks[0].offset
            // first free code after a clear code
            val firstFree = next
            var codeSizeAbs = codeSize
            var oldIndex = -1
            var count = 0
            var datum = 0
            var bufNb = 0
            var blockIndex = 0
            loop@
            while (count < indices.size) {
                // Bits are packed least significant first. blockStart is an absolute offset into
                // input and jumps to the next block once it passes the current block's end. If the
                // blocks run out, decoding stops and the remaining indices stay 0.
                while (bufNb < codeSizeAbs) {
                    // skip to the sub-block that contains the read position
                    while (blockIndex < blocks.size && blockStart > blocks[blockIndex].end) {
                        blockIndex++
                        if (blockIndex < blocks.size) blockStart = blocks[blockIndex].offset
                    }
                    val b = if (blockIndex >= blocks.size) -1 else {
                        input[blockStart++].toInt() and 0xff
                    }
                    if (b < 0) break@loop
                    datum = datum or (b shl bufNb)
                    bufNb += 8
                }
                val codeLimit = 1 shl codeSizeAbs
                // With a 9-bit width, the mask is 511 and the low 9 buffered bits form the code.
                val code = datum and codeLimit - 1
                datum = datum ushr codeSizeAbs
                bufNb -= codeSizeAbs
                if (code == clearCode) {
                    next = firstFree
                    codeSizeAbs = codeSize
                    oldIndex = -1
                    continue
                }
                if (code == endCode) break
                if (oldIndex != -1) {
                    var inCode: Int
                    var top: Int
                    val prev = oldIndex
                    // A code equal to next is not in the table yet, so it decodes as the previous
                    // string plus that string's first byte. Any larger code ends decoding.
                    if (code >= next) {
                        if (code > next) break
                        // code not yet in the table: previous string plus its first byte
                        stack[0] = head[oldIndex]
                        inCode = oldIndex
                        top = 1
                    } else {
                        inCode = code
                        top = 0
                    }
                    // Walks the prefix chain and pushes suffixes, so the stack holds the string in
                    // reverse. The 4096 guard stops a cyclic or corrupt chain.
                    while (inCode >= clearCode) {
                        if (top >= 4096) break@loop
                        stack[top] = suffix[inCode]
                        inCode = prefix[inCode]
                        top++
                    }
                    stack[top] = suffix[inCode]
                    val first = suffix[inCode]
                    var remaining = top + 1
                    // The table is capped at 4096 entries. The code width grows by one when next
                    // reaches 1 shl width, up to 12 bits.
                    if (next < 4096) {
                        prefix[next] = prev
                        suffix[next] = first
                        head[next] = head[prev]
                        if (++next == codeLimit && codeSizeAbs < 12) {
                            codeSizeAbs++
                        }
                    }
                    // Pops the stack into output order and drops whatever would overflow the
                    // frame's pixel count.
                    while (remaining > 0 && count < indices.size) {
                        remaining--
                        indices[count] = stack[remaining]
                        count++
                    }
                } else {
                    // Right after a clear code, only a literal code below clearCode is accepted.
                    if (code >= clearCode) break
                    indices[count++] = suffix[code]
                }
                oldIndex = code
            }

            // Map color indices to palette colors
            val pixels = IntArray(iW * iH)
            val palette = fd.palette
            // These are row counts for interlace passes 1 to 3. For iH 10 they are 2, 1 and 2, so
            // row 5 (pass 4) reads stored row 2+1+2+5/2 = 7.
            val bPH = (iH + 7) / 8
            val bPH2 = (iH + 3) / 8
            val bPH3 = (iH + 1) / 4
            for (row in 0 until iH) {
                val ri: Int = if (!fd.interlaced) {
                    row // no interlace
                } else if (row % 8 == 0) {
                    row / 8 // Pass 1
                } else if (row % 8 == 4) {
                    bPH + row / 8 // Pass 2
                } else if (row % 4 == 2) {
                    bPH + bPH2 + row / 4 // Pass 3
                } else {
                    bPH + bPH2 + bPH3 + row / 2 // Pass 4
                }
                for (col in 0 until iW) {
                    val ii = (ri * iW) + col
                    val pi = row * info.width + col
                    val i = indices[ii].toInt() and 0xff
                    // Transparent indices and indices beyond the palette both become 0.
                    pixels[pi] = if (i == fd.transparentIndex || i >= palette.size) 0 else palette[i]
                }
            }
            return pixels
        } else {
            val info = frameInfos[index]
            val vp8 = data as SuspendStep
            val chunkData = frameData[index] as List<ByteArray>
            // A chunk is detected by its first four bytes read as a string.
            val hasExtended = chunkData.any { ByteStrings.decodeString(0, 4, it) == "ALPH" }

            // WebP header
            val buffer = ByteArrayBuilder()
            buffer.append("WEBP".toByteArray())
            // When such a chunk exists, an extra 18-byte header chunk goes in front, carrying the
            // frame's width minus one and height minus one.
            if (hasExtended) {
                val x = ByteArray(18)
                ArrayUtils.copyBytes("VP8X".toByteArray(), x, 0, 14)
                ByteWriter.writeLittleEndian(4, 10, x)
                x[7] = 0x00
                x[8] = 0x10
                ByteWriter.writeLittleEndian(12, info.width - 1, x)
                ByteWriter.writeLittleEndian(15, info.height - 1, x)
                buffer.append(x)
            }
            chunkData.forEach { buffer.append(it) }

            // RIFF container
            val bData = buffer.buffer.copyOf(buffer.size)
            val v = ByteArray(8)
            ArrayUtils.copyBytes("RIFF".toByteArray(), v, 0, 14)
            // The RIFF length field receives the size of everything after the 8-byte header.
            ByteWriter.writeLittleEndian(4, bData.size, v)
            v[7] = (bData.size ushr 24).toByte()
            val array = v.copyOf(8 + bData.size)
            bData.copyInto(array, 8)
            // The RIFF header and the WEBP payload are joined into one array for the step to
            // decode.
            val bitmap = vp8.decode(array)
            if (bitmap != null) {
                val iW = info.width
                val iH = info.height
                // A decoded bitmap whose size differs from the frame info is rescaled to the frame
                // size before its pixels are returned.
                return (if (bitmap.width == iW && bitmap.height == iH) bitmap else ByteUtils.rescale(
                    bitmap, iW, iH, DecodeOptions.DEFAULT
                )).pixels
            } else IllegalStateErrors.fail("Frame ", index, " can't be decoded")
            return null
        }
    }
}
