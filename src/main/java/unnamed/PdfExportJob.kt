/*
 * Renders each page of a page list to a JPEG and builds a PDF file by hand around those images.
 * The invoke loop loads and transforms every page through the image engine, encodes it, sizes its
 * page with pageLayout and hands it to writePage, which appends three objects per page to the
 * shared PdfWriter and records the page object number. After the last page, the page tree, catalog
 * and info objects are written into their reserved numbers 2, 1 and 3. Then a cross-reference
 * table is built from the offsets the writer recorded, followed by the trailer. The writer's
 * finished flag forbids adding pages once finishing has begun.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

/**
 * The raw PDF job. Converts each page with the engine and writes a hand-built
 * PDF through [PdfWriter].
 */
internal class PdfExportJob(
    private val sink: FileBytesSink,
    private val builder: ExportEnvironment,
    private val pageList: PageList,
    private val listener: ProgressListener,
    private val pictureQuality: Int,
    private val pdfOptions: PdfOptions,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** Runs the job as PdfDocumentBuilder.makePdf starts it. */
    override suspend fun invoke(scope: CoroutineScope) =
        invoke(sink, builder, pageList, listener, pictureQuality, pdfOptions)

    /**
     * Computes the page and image box for one image, in PDF points.
     *
     * In [PdfPageSize.FIT_WIDTH] the page is as wide as an A4 page and as tall as the image needs at that width.
     * In [PdfPageSize.A4] and [PdfPageSize.LETTER] the image is fit into the page's writable area, keeping its aspect ratio, and centred; the page is turned by the orientation option, or to match the image.
     * In [PdfPageSize.RESOLUTION] the image is drawn at 0.75 points per pixel and the page is sized around it.
     */
    private fun pageLayout(
        options: PdfOptions,
        width: Int,
        height: Int,
        margin: Double,
    ): PageLayout {
        // Height per unit of width; a 1000 by 500 image gives 0.5, and only FIT_WIDTH uses it.
        val aspect = height.toDouble() / width
        return when (val pageSize = options.pageSize) {
            PageSize.SameWidth -> {
                // With a margin of 36, the image is 523.28 wide, so a 1000 by 500 image is 261.64
                // tall on a page 333.64 tall.
                val imageWidth = 595.28 - 2.0 * margin
                val imageHeight = imageWidth * aspect
                PageLayout(595.28, imageHeight + 2.0 * margin, margin, margin, imageWidth, imageHeight)
            }
            PageSize.A4, PageSize.Letter -> {
                val shortSide: Double
                val longSide: Double
                if (pageSize == PageSize.A4) {
                    shortSide = 595.28
                    longSide = 841.89
                } else {
                    shortSide = 612.0
                    longSide = 792.0
                }
                val portrait = when (options.orientation) {
                    // Square and tall images get portrait pages; only images wider than tall turn
                    // landscape.
                    PageOrientation.AUTO -> width <= height
                    PageOrientation.PORTRAIT -> true
                    PageOrientation.LANDSCAPE -> false
                }
                val pageWidth = if (portrait) shortSide else longSide
                val pageHeight = if (portrait) longSide else shortSide
                // The smaller scale wins, so the image touches the margin on one axis; for A4
                // portrait, margin 0 and a 1000 by 1000 image, zoom is min(0.59528, 0.84189),
                // giving a 595.28 square.
                val zoom = min((pageWidth - 2.0 * margin) / width, (pageHeight - 2.0 * margin) / height)
                val imageWidth = width * zoom
                val imageHeight = height * zoom
                // Offsets come from centring alone, so the margin only shrinks the usable area; in
                // the square example x is 0 and y is (841.89 - 595.28) / 2 = 123.305.
                PageLayout(
                    pageWidth, pageHeight, (pageWidth - imageWidth) / 2.0,
                    (pageHeight - imageHeight) / 2.0, imageWidth, imageHeight,
                )
            }
            PageSize.Picture -> {
                // An 800 by 600 pixel image becomes 600 by 450 points, with the margin added on
                // every side of the page.
                val imageWidth = width * 0.75
                val imageHeight = height * 0.75
                PageLayout(
                    imageWidth + 2.0 * margin, imageHeight + 2.0 * margin, margin, margin,
                    imageWidth, imageHeight,
                )
            }
        }
    }

    suspend operator fun invoke(
        context: FileBytesSink,
        environment: ExportEnvironment,
        pages: PageList,
        progress: ProgressListener,
        quality: Int,
        options: PdfOptions,
    ) {
        // The writer carries the byte offset, the object offsets, the next free object number and
        // the page list, which writePage and the finishing steps share.
        val writer = PdfWriter(context, environment.title)
        val iate = pages.listIterator(0)
        for ((index, page) in iate.withIndex()) {
            // Progress is reported before each page, so the first page shows 0 and 1 is reached
            // only after the trailer.
            progress.update(index.toFloat() / pages.size, "Page ${index + 1} of ${pages.size}")
            val engine = environment.document.host
            val loaded = engine.loadPixels(page.source(), 16000000L, quality)
            // The page transform is applied before the dimensions are read, so the layout and the
            // image dictionary use the transformed size.
            val image = loaded.rotate(page.transform())
            val jpeg = engine.encodeBitmap(image, ImageFormat.Jpeg, options.quality.jpegQuality)
            val width = image.width
            val height = image.height
            val layout = pageLayout(options, width, height, options.margin.points)
            writePage(writer, jpeg, width, height, layout)
        }

        // Objects 1 to 3 are reserved for the catalog, the page tree and the document info.
        val pageObjects = writer.pageObjects
        // Finishing a second time throws IllegalStateException.
        check(!writer.finished)
        writer.finished = true
        // Objects may be written in any order because the cross-reference table finds them by
        // number; the kids appear in page order.
        writer.beginObject(2)
        writer.write(
            ("<< /Type /Pages /Count " + pageObjects.size + " /Kids [" +
                pageObjects.joinToString(" ") { "$it 0 R" } + "] >>\nendobj\n").toByteArray()
        )
        writer.beginObject(1)
        writer.write("<< /Type /Catalog /Pages 2 0 R >>\nendobj\n".toByteArray())
        writer.beginObject(3)
        // A blank title leaves out the Title entry entirely.
        val title = writer.title.takeUnless { it.isBlank() }
        val titleEntry = if (title != null) {
            // UTF-16BE hex string with byte order mark
            val hex = StringBuilder("<FEFF")
            for (c in title) {
                // Each UTF-16 code unit becomes four hex digits, so "Hi" gives <FEFF00480069>.
                hex.append(c.code.toString(16).uppercase(Locale.ROOT).padStart(4, '0'))
            }
            " /Title " + hex.append('>').toString()
        } else {
            ""
        }
        writer.write("<< /Producer (Picture Tools)$titleEntry >>\nendobj\n".toByteArray())

        // startxref must give the byte offset where the xref keyword begins, so it is taken before
        // anything else is written.
        val xrefOffset = writer.offset
        // The table covers object numbers 0 up to one below this value, and the trailer's Size is
        // the same count.
        val objectCount = writer.nextObjectNumber
        val xref = StringBuilder("xref\n0 ")
        xref.append(objectCount)
        // Entry 0 is the free-list head with generation 65535; each entry ends in a space and a
        // newline so that it is exactly 20 bytes long.
        xref.append("\n0000000000 65535 f \n")
        for (number in 1 until objectCount) {
            // Offsets are zero-padded to 10 digits; a number with no recorded offset is written as
            // 0.
            xref.append((writer.objectOffsets[number] ?: 0L).toString().padStart(10, '0'))
            xref.append(" 00000 n \n")
        }
        xref.append("trailer\n<< /Size ").append(objectCount)
            .append(" /Root 1 0 R /Info 3 0 R >>\nstartxref\n").append(xrefOffset).append("\n%%EOF\n")
        writer.write(xref.toString().toByteArray())
        progress.update(1f, null)
    }

    /**
     * Writes one page. The image is placed inside the page box and positioned from its top-left corner; the PDF origin is the bottom-left corner of the page.
     */
    private fun writePage(writer: PdfWriter, jpeg: ByteArray, width: Int, height: Int, layout: PageLayout) {
        check(!writer.finished)
        // Three consecutive numbers are claimed per page: image, content, page.
        val image = writer.nextObjectNumber
        val content = image + 1
        val page = image + 2
        // The counter is advanced before writing, so the next page or the finishing step cannot
        // reuse these numbers.
        writer.nextObjectNumber += 3
        writer.beginObject(image)
        // DCTDecode lets the JPEG bytes go in unchanged; Length is their byte count.
        writer.write("<< /Type /XObject /Subtype /Image /Width $width /Height $height /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length ${jpeg.size} >>\nstream\n".toByteArray())
        writer.write(jpeg)
        writer.write("\nendstream\nendobj\n".toByteArray())
        // The cm matrix scales the unit square to the image size and moves it into place; y is
        // flipped from top-left to bottom-left, so in the square example the bottom edge is 841.89
        // - 123.305 - 595.28 = 123.305.
        val draw = "q ${PdfNumbers.format(layout.imageWidth)} 0 0 ${PdfNumbers.format(layout.imageHeight)} ${PdfNumbers.format(layout.imageX)} ${PdfNumbers.format(layout.pageHeight - layout.imageY - layout.imageHeight)} cm /Im0 Do Q\n"
        writer.beginObject(content)
        writer.write(("<< /Length ${draw.length} >>\nstream\n$draw" + "endstream\nendobj\n").toByteArray())
        writer.beginObject(page)
        writer.write(
            ("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${PdfNumbers.format(layout.pageWidth)} ${PdfNumbers.format(layout.pageHeight)}] " + "/Resources << /XObject << /Im0 $image 0 R >> >> /Contents $content 0 R >>\nendobj\n").toByteArray()
        )
        // Only recorded pages are listed in the page tree.
        writer.pageObjects.add(page)
    }
}
