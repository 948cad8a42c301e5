/*
 * The PDF options' labels of choices: kind 6 a page size, 7 a picture quality, 8 an orientation,
 * 9 margins, 10 the width of a combined picture, 11 the white space around its pictures, 12
 * what the PDF pages make. The
 * labels the Options screen shows (OptionLabelLambda) serve the kinds both screens have.
 */
package unnamed;

public final class OptionLabels implements FlowCollector {
    public final byte kind;

    public OptionLabels(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object emit(Object value) {
        switch (kind) {
            case 6: return new OptionLabelLambda((byte) 1).i(value);
            case 7: return new OptionLabelLambda((byte) 5).i(value);
            case 8: return new OptionLabelLambda((byte) 2).i(value);
            case 10: return new String[] {"Narrowest", "Widest"}[((PictureWidthMode) value).ordinal()];
            case 12: return value == PdfOutputType.Pdf ? "PDF" : "Long picture";
            default: return new OptionLabelLambda((byte) 3).i(value);
        }
    }
}
