/*
 * Builds small GIF, APNG, WebP, JPEG and video inputs in memory and writes them to the activity's
 * cache directory. It then checks how the app's encoder opens, measures and decodes them. Each
 * container is assembled byte by byte, following its format's chunk layout, so frame counts, frame
 * start times and the placement of a later frame over the first can be asserted exactly. The last
 * two tests go through the running UI and the editor instead.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.picturetools.app.MainActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.CRC32
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import org.robolectric.shadows.ShadowLooper
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoadTest {
    /**
     * Each test instance sets up a MainActivity only to reach its encoder, which also supplies the
     * cache directory used for inputs.
     */
    private val encoder = Robolectric.buildActivity(MainActivity::class.java).setup().get().encoder
    private val red = 0xffff0000.toInt()
    private val blue = 0xff0000ff.toInt()

    private fun request(bytes: ByteArray, name: String, mime: String): PageItem {
        // The input goes to a real file and is passed as a file Uri string, with its name and MIME
        // type.
        val file = File(encoder.activity.cacheDir, name).apply { writeBytes(bytes) }
        return PageItem(Uri.fromFile(file).toString(), name, mime)
    }

    /**
     * openFrames suspends, so runBlocking waits for it. The cast throws if the result is not an
     * animated source.
     */
    private fun open(request: PageItem) = runBlocking { encoder.openFrames(request) } as AnimatedSource

    private fun frame(source: AnimatedSource, index: Int) =
        runBlocking { source.decodeFrame(index, 1600) } as PixelBitmap

    /** A 4 × 2 GIF: a red frame, then a blue 2 × 1 frame at (1, 1) over it. */
    companion object { fun gif(): ByteArray {
        val out = ByteArrayOutputStream()
        fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
        out.write("GIF89a".toByteArray()); short(4); short(2); out.write(byteArrayOf(0x81.toByte(), 0, 0))
        out.write(byteArrayOf(0xff.toByte(), 0, 0, 0, 0, 0xff.toByte(), 0, 0, 0, 0, 0, 0)) // red, blue
        fun image(x: Int, y: Int, w: Int, h: Int, index: Int) {
            out.write(byteArrayOf(0x21, 0xf9.toByte(), 4, 0, 7, 0, 0, 0)) // 70 ms
            out.write(0x2c); short(x); short(y); short(w); short(h); out.write(0); out.write(2)
            // 3-bit codes, a clear code before every two pixels so that the width never grows
            val codes = (0 until w * h).chunked(2).flatMap { listOf(4) + it.map { index } } + 5
            var bits = 0L; var count = 0; val data = ByteArrayOutputStream()
            // Codes are packed from the low bits up, and each full byte is written out as soon as
            // eight bits are waiting.
            for (code in codes) { bits = bits or (code.toLong() shl count); count += 3
                while (count >= 8) { data.write((bits and 0xff).toInt()); bits = bits shr 8; count -= 8 } }
            // Any bits left over, seven in the 39-bit case, go out as one last partial byte.
            if (count > 0) data.write(bits.toInt())
            // Everything is written as a single sub-block whose length takes one byte, so a
            // frame's packed codes must stay under 256 bytes.
            out.write(data.size()); out.write(data.toByteArray()); out.write(0)
        }
        image(0, 0, 4, 2, 0); image(1, 1, 2, 1, 1); out.write(0x3b)
        return out.toByteArray()
    } }

    @Test
    fun gifFramesAreComposedInOrder() {
        val source = open(request(gif(), "a.gif", "image/gif"))
        // Frame 1 starts when frame 0's 70 ms delay ends.
        assertEquals(listOf(AnimationFormat.Gif, 4, 2, 2, 70L), listOf(source.metadata, source.width, source.height, source.count, source.getFrameStartTime(1)))
        assertEquals(List(8) { red }, frame(source, 0).pixels.toList())
        // The blue frame sits at (1, 1) on a canvas 4 pixels wide, so it covers indices 5 and 6 of
        // the row-major pixels.
        assertEquals(listOf(red, red, red, red, red, blue, blue, red), frame(source, 1).pixels.toList())
    }

    private fun chunk(type: String, data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        fun int(v: Int) = out.write(byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte()))
        int(data.size); out.write(type.toByteArray()); out.write(data)
        // Each PNG chunk is its big-endian length, its type, its data and a CRC-32 taken over type
        // and data.
        int(CRC32().apply { update(type.toByteArray()); update(data) }.value.toInt())
        return out.toByteArray()
    }

    /** The IHDR and the joined IDAT data of a solid w × h PNG. */
    private fun png(w: Int, h: Int, color: Int): Pair<ByteArray, ByteArray> {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(IntArray(w * h) { color }, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        val bytes = out.toByteArray()
        var pos = 8; var header = ByteArray(0); val data = ByteArrayOutputStream()
        // Walks the chunks after the 8-byte signature; each chunk takes 12 bytes beyond its data.
        // It keeps IHDR and joins every IDAT body in order.
        while (pos < bytes.size) {
            val length = ByteReader.readUInt32Be(bytes, pos).toInt()
            val body = bytes.copyOfRange(pos + 8, pos + 8 + length)
            when (String(bytes, pos + 4, 4)) { "IHDR" -> header = body; "IDAT" -> data.write(body) }
            pos += length + 12
        }
        return header to data.toByteArray()
    }

    @Test
    fun apngFramesAreDecodedAndPlaced() {
        val (header, first) = png(4, 2, red)
        val (_, second) = png(2, 1, blue)
        // The delay is 1 over 20 of a second, which is the 50 ms asserted below as frame 1's start
        // time.
        fun fctl(seq: Int, w: Int, h: Int, x: Int, y: Int) = chunk("fcTL", java.nio.ByteBuffer.allocate(26)
            .putInt(seq).putInt(w).putInt(h).putInt(x).putInt(y).putShort(1).putShort(20).put(0).put(0).array())
        val out = ByteArrayOutputStream()
        out.write(PngImageSource.PNG_SIGNATURE)
        out.write(chunk("IHDR", header))
        out.write(chunk("acTL", java.nio.ByteBuffer.allocate(8).putInt(2).putInt(0).array()))
        out.write(fctl(0, 4, 2, 0, 0)); out.write(chunk("IDAT", first))
        // The fdAT data begins with its own sequence number, 2, which follows the two fcTL chunks
        // numbered 0 and 1.
        out.write(fctl(1, 2, 1, 2, 0)); out.write(chunk("fdAT", java.nio.ByteBuffer.allocate(4 + second.size).putInt(2).put(second).array()))
        out.write(chunk("IEND", ByteArray(0)))
        val source = open(request(out.toByteArray(), "a.png", "image/png"))
        assertEquals(listOf(AnimationFormat.Apng, 2, 50L), listOf(source.metadata, source.count, source.getFrameStartTime(1)))
        // Placed at (2, 0), the 2 × 1 blue frame covers indices 2 and 3 of the first row.
        assertEquals(listOf(red, red, blue, blue, red, red, red, red), frame(source, 1).pixels.toList())
    }

    @Test
    fun headerSizeIsReadWithoutDecoding() {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        // The expected size is the JPEG's own 30 × 20 dimensions.
        assertEquals(SizePair(30, 20), runBlocking { encoder.readSize(request(out.toByteArray(), "a.jpg", "image/jpeg")) })
    }

    private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    /**
     * A RIFF chunk is its type, its little-endian size and its data, padded with one zero byte
     * when the size is odd.
     */
    private fun riffChunk(type: String, data: ByteArray) =
        type.toByteArray() + le(4).putInt(data.size).array() + data + ByteArray(data.size and 1)

    /** The VP8L chunk of a solid w × h lossless WebP. */
    private fun vp8l(w: Int, h: Int, color: Int): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(IntArray(w * h) { color }, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out)
        val bytes = out.toByteArray()
        var pos = 12
        // Starts past the 12-byte RIFF header and steps over each chunk's 8-byte header plus its
        // size rounded up to even, until it reaches VP8L.
        while (String(bytes, pos, 4) != "VP8L") pos += 8 + ((ByteWriter.readUInt32Le(bytes, pos + 4) + 1) and 1.inv())
        return bytes.copyOfRange(pos, pos + 8 + ByteWriter.readUInt32Le(bytes, pos + 4))
    }

    /**
     * Keeps the low three bytes of a little-endian Int.
     */
    private fun u24(v: Int) = le(4).putInt(v).array().copyOf(3)

    @Test
    fun webpFramesAreDecodedAndPlaced() {
        // Frame offsets are stored halved and sizes minus one, so x = 2 is written as 1 and a
        // 4-wide frame as 3. Each frame lasts 40 ms.
        fun anmf(x: Int, w: Int, h: Int, image: ByteArray) =
            riffChunk("ANMF", u24(x / 2) + u24(0) + u24(w - 1) + u24(h - 1) + u24(40) + byteArrayOf(0) + image)
        // The canvas size is also stored minus one, so 3 and 1 make a 4 × 2 canvas.
        val body = "WEBP".toByteArray() + riffChunk("VP8X", byteArrayOf(2, 0, 0, 0) + u24(3) + u24(1)) +
            riffChunk("ANIM", ByteArray(6)) + anmf(0, 4, 2, vp8l(4, 2, red)) + anmf(2, 2, 1, vp8l(2, 1, blue))
        val source = open(request("RIFF".toByteArray() + le(4).putInt(body.size).array() + body, "a.webp", "image/webp"))
        assertEquals(listOf(AnimationFormat.WebP, 2, 40L), listOf(source.metadata, source.count, source.getFrameStartTime(1)))
        assertEquals(listOf(red, red, blue, blue, red, red, red, red), frame(source, 1).pixels.toList())
    }

    @Test
    fun videoFramesComeFromTheMediaReader() {
        val item = request(ByteArray(16), "a.mp4", "video/mp4")
        // The shadow retriever keys its metadata and frames by the data source for this Uri, so
        // reads of this file find them.
        val key = DataSource.toDataSource(encoder.activity, Uri.parse(item.path))
        for ((k, v) in listOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "2", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1",
                MediaMetadataRetriever.METADATA_KEY_DURATION to "200", MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT to "2")) {
            ShadowMediaMetadataRetriever.addMetadata(key, k, v)
        }
        // MediaMetadataRetriever takes frame times in microseconds, so this frame sits at 100 ms,
        // the start time asserted for frame 1.
        ShadowMediaMetadataRetriever.addFrame(key, 100_000L, Bitmap.createBitmap(intArrayOf(blue, red), 2, 1, Bitmap.Config.ARGB_8888))
        val source = open(item)
        assertEquals(listOf(AnimationFormat.Video, 2, 100L), listOf(source.metadata, source.count, source.getFrameStartTime(1)))
        assertEquals(listOf(blue, red), frame(source, 1).pixels.toList())
    }

    @Test
    fun motionPhotoOpensItsVideo() {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        // A 40-byte video that begins with a 24-byte ftyp box and is zero after it.
        val video = ByteBuffer.allocate(40).putInt(24).put("ftypmp42".toByteArray()).putInt(0).put("isommp42".toByteArray()).array()
        // The offset attribute equals the 40 bytes of video appended after it.
        val photo = out.toByteArray() + "<x MicroVideoOffset=\"40\"/>".toByteArray() + video
        assertEquals(AnimationFormat.Video, open(request(photo, "m.jpg", "image/jpeg")).metadata)
        // The same JPEG without the marker and the video yields no animated source.
        assertEquals(null, runBlocking { encoder.openFrames(request(out.toByteArray(), "s.jpg", "image/jpeg")) })
    }

    private fun png(image: PixelBitmap) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(image.pixels, image.width, image.height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun cropFindsThePageEdges() {
        val corners = listOf(60.0 to 50.0, 330.0 to 40.0, 350.0 to 260.0, 50.0 to 250.0)
        // Each pixel is tested at its centre, half a pixel in from its corner, and is light inside
        // the page and dark outside it.
        val page = PixelBitmap(400, 300, IntArray(400 * 300) { i ->
            val x = i % 400 + 0.5; val y = i / 400 + 0.5
            // A point is inside when its cross product with every edge, taken in order, is
            // non-negative, that is, when it lies on the same side of all four edges.
            val inside = (0 until 4).all { k -> val (ax, ay) = corners[k]; val (bx, by) = corners[(k + 1) % 4]
                (bx - ax) * (y - ay) - (by - ay) * (x - ax) >= 0 }
            if (inside) 0xfff0f0f0.toInt() else 0xff303848.toInt()
        })
        val device = Device().start()
        device.tap("Crop & straighten")
        device.pick(File.createTempFile("page", ".png").apply { writeBytes(png(page)) }.path)
        val crop = device.activity.editor.cropState.value as CropSession
        fun assertFound() {
            // Polls up to 3000 times, idling the main looper and sleeping 20 ms each time, while
            // the corners are still the default polygon.
            repeat(3000) { if (crop.corners.value === Polygon.DEFAULT) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
            val found = crop.corners.value.points
            for (k in 0 until 4) {
                // Corners come back as x, y pairs in one flat array, normalised over width and
                // height minus one, and must match within 0.02.
                assertEquals(corners[k].first / 399, found[k * 2].toDouble(), 0.02)
                assertEquals(corners[k].second / 299, found[k * 2 + 1].toDouble(), 0.02)
            }
        }
        assertFound()
        // Whole takes the whole picture; Find edges finds the page again.
        device.tap("Whole")
        device.tap("Find edges")
        assertFound()
    }

    @Test
    fun savedJpegKeepsTheDateTaken() {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        val source = request(out.toByteArray(), "taken.jpg", "image/jpeg")
        ExifInterface(File(Uri.parse(source.path).path!!).path).apply {
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2021:06:05 04:03:02"); saveAttributes()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switches keepDate on in the settings before exporting.
        activity.encoder.saveSettings { it.copy(keepDate = true) }
        val saved = runBlocking { activity.editor.export(PixelBitmap(4, 4), ImageFormat.Jpeg, 90, source) } as ByteArray
        val exif = ExifInterface(saved.inputStream())
        // Both the original and the digitized tags are expected to carry the date set on the
        // source file.
        assertEquals(listOf("2021:06:05 04:03:02", "2021:06:05 04:03:02"),
            listOf(exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL), exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED)))
    }
}
