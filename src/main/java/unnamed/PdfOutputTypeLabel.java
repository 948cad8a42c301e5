/*
 * A label lambda, by kind: 12 the name of what the PDF pages make (PDF or long picture), as the
 * PDF options' labels give it.
 */
package unnamed;

public final class PdfOutputTypeLabel implements Function1Adapter {
    public final byte kind;

    public PdfOutputTypeLabel(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object value) {
        return new OptionLabels(kind).emit(value);
    }
}
