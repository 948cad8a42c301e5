/*
 * Colour-space constants and the sRGB transfer step for the CAM16 conversions: the sRGB to XYZ
 * (D65) matrix, the CAT16 matrix and its inverse, and linearization of an 8-bit sRGB channel to
 * linear light on a 0 to 100 scale.
 */
package unnamed;

public final class ColorMath {
    public static final float[][] SRGB_TO_XYZ = {
        {0.41233895f, 0.35762064f, 0.18051042f},
        {0.2126f, 0.7152f, 0.0722f},
        {0.01932141f, 0.11916382f, 0.95034478f}};
    public static final float[][] XYZ_TO_SRGB = {
        {3.2413774f, -1.5376652f, -0.49885366f},
        {-0.9691452f, 1.8758853f, 0.041565856f},
        {0.055620937f, -0.20395525f, 1.0571799f}};
    public static final float[][] XYZ_TO_CAT16 = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] CAT16_TO_XYZ = {
        {1.8620678f, -1.0112547f, 0.14918678f},
        {0.38752654f, 0.62144744f, -0.00897398f},
        {-0.0158415f, -0.03412294f, 1.0499644f}};

    private ColorMath() {
    }

    // An 8-bit sRGB channel to linear light, 0 to 100.
    public static float linearized(int channel) {
        float normalized = channel / 255.0f;
        double linear = normalized <= 0.040449936f ? normalized / 12.92 : Math.pow((normalized + 0.055) / 1.055, 2.4);
        return (float) (linear * 100.0);
    }
}
