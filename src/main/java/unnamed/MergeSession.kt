/*
 * The PDF pages tool as EditorViewModel names it: PdfDocumentBuilder, opened with the chosen
 * pictures; savePdf makes the PDF into a file the user picks, or shares it. The crop tool's
 * result is its picture straightened to the corners, in its page look.
 */
package unnamed

typealias MergeSession = PdfDocumentBuilder

fun MergeSession.open(list: List<SourceImage>) = addPictures(list)

suspend fun MergeSession.savePdf(share: Boolean) {
    val host = document.host
    val name = title.substringBeforeLast('.') + ".pdf"
    val logger = Logger()
    val write: suspend ((ByteArray) -> Unit) -> Unit = { sink -> makePdf(logger, FileBytesSink { sink(it) }) }
    if (share) host.shareFile(name, "application/pdf", write)
    else document.showSaveResult(host.saveDocument(name, "application/pdf", write))
}

suspend fun CropSession.straighten(): PixelBitmap? =
    if (picture.value == null) null
    else PixelBitmap.process(WarpSuspendLambda(PageBitmap(editor, source), 0, corners.value).invoke() as PixelBitmap, look.value.state(), null)

/** A page look as tune settings: auto fix whitens the paper, then Clean gray turns it gray (Mono), Black & white to black or white (Noir). */
fun PageLook.state(): PageState =
    if (this == PageLook.Original) PageState() else PageState(autoFix = true, looks = listOf(Look.Original, Look.Mono, Look.Noir)[ordinal - 1])
