/*
 * The Options screen's labels of choices: kind 0 a quality in per cent, 1 a page size,
 * 2 an orientation, 3 margins, 4 a format, 5 a PDF picture quality.
 */
package unnamed;

public final class OptionLabelLambda implements Function1Adapter {
    public final byte kind;

    public OptionLabelLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object value) {
        switch (kind) {
            case 0: return value + " %";
            case 1: return new String[] {"Same width", "A4", "Letter", "Picture size"}[((PageSize) value).ordinal()];
            case 2: return new String[] {"Automatic", "Portrait", "Landscape"}[((PageOrientation) value).ordinal()];
            case 4: return new String[] {"JPEG", "PNG", "WebP"}[((ImageFormat) value).ordinal()];
            default: return ((Enum<?>) value).name();
        }
    }
}
