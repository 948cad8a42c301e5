/*
 * Stand-in for a colour value (ARGB packed in a long), as a composition local holds it.
 */
package unnamed;

public final class PackedColor {
    /** Black and white, packed as Compose packs sRGB colours. */
    public static final long BLACK = 0xFF000000L << 32;
    public static final long WHITE = 0xFFFFFFFFL << 32;

    /** The colour with the given alpha. */
    public static long withAlpha(float alpha, long color) {
        return (color & ~(0xFFL << 56)) | ((long) Math.round(alpha * 255) << 56);
    }

    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }
}
