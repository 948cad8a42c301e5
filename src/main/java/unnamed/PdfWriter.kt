/*
 * The pieces PdfExportJob builds a PDF with. PdfWriter sends the file's bytes to the sink,
 * counting them so that each object's offset can go into the cross-reference table; it starts
 * with the header and leaves object numbers 1 to 3 for the catalog, page tree and info.
 * PageLayout is one page's box and its picture's, in points; PdfNumbers writes a number as PDF
 * wants it.
 */
package unnamed

import java.util.Locale

class PdfWriter(private val sink: FileBytesSink, val title: String) {
    var offset = 0L
    val objectOffsets = HashMap<Int, Long>()
    var nextObjectNumber = 4
    val pageObjects = ArrayList<Int>()
    var finished = false

    init {
        // The second line's bytes above 127 mark the file as binary.
        write(byteArrayOf(0x25, 0x50, 0x44, 0x46, 0x2D, 0x31, 0x2E, 0x34, 0x0A, 0x25, 0xE2.toByte(), 0xE3.toByte(), 0xCF.toByte(), 0xD3.toByte(), 0x0A))
    }

    fun write(bytes: ByteArray) {
        sink.write(bytes)
        offset += bytes.size
    }

    fun beginObject(number: Int) {
        objectOffsets[number] = offset
        write("$number 0 obj\n".toByteArray())
    }
}

data class PageLayout(
    val pageWidth: Double,
    val pageHeight: Double,
    val imageX: Double,
    val imageY: Double,
    val imageWidth: Double,
    val imageHeight: Double,
)

object PdfNumbers {
    /** At most two decimals, without trailing zeros: 595.28, 36, 123.31. */
    fun format(value: Double): String =
        String.format(Locale.ROOT, "%.2f", value).trimEnd('0').trimEnd('.')
}

typealias ExportEnvironment = PdfDocumentBuilder
typealias PageList = List<CropItem>
