/*
 * Labels of the Resize & convert choices: kind 6 which picture is shown (true the original, false
 * the result), 7 a format, 8 a quality, 9 a file size in KB, 10 a way to give the size, 11 and 12
 * a percentage, 13 a side in pixels.
 */
package unnamed;

public final class ToStringTransform implements Function1Adapter {
    public final byte kind;

    public ToStringTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object value) {
        switch (kind) {
            case 6: return (Boolean) value ? "Original" : "Result";
            case 7: return new String[] {"JPEG", "PNG", "WebP"}[((ImageFormat) value).ordinal()];
            case 9: return value + " KB";
            case 10: return new String[] {"Percentage", "Longest side", "Width and height"}[((ScaleMode) value).ordinal()];
            case 13: return value + " px";
            default: return value + " %";
        }
    }
}
