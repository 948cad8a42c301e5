/*
 * The PDF pages tool as EditorViewModel names it: PdfDocumentBuilder, opened with the chosen
 * pictures.
 */
package unnamed

typealias MergeSession = PdfDocumentBuilder

fun MergeSession.open(list: List<SourceImage>) = addPictures(list)
