/*
 * What the PDF pages tool makes: a PDF, or one picture with all pages stacked.
 */
package unnamed;

public enum PdfOutputType {
    Pdf,
    Picture;
}
