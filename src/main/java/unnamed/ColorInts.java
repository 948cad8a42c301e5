/*
 * Packs XYZ (D65, Y on a 0 to 100 scale) into an opaque sRGB colour int, clamping each channel to
 * the sRGB gamut.
 */
package unnamed;

public final class ColorInts {
    private ColorInts() {
    }

    public static int argbFromXyz(float x, float y, float z) {
        float[][] m = ColorMath.XYZ_TO_SRGB;
        int red = delinearized(m[0][0] * x + m[0][1] * y + m[0][2] * z);
        int green = delinearized(m[1][0] * x + m[1][1] * y + m[1][2] * z);
        int blue = delinearized(m[2][0] * x + m[2][1] * y + m[2][2] * z);
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    // Linear light, 0 to 100, to an 8-bit sRGB channel.
    private static int delinearized(float linear) {
        double normalized = linear / 100.0;
        double encoded = normalized <= 0.0031308 ? normalized * 12.92 : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        return Math.max(0, Math.min(255, (int) Math.round(encoded * 255.0)));
    }
}
