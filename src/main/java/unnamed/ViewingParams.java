/*
 * The viewing conditions of the CAM16 model, with every quantity that the forward and reverse
 * conversions read precomputed from the white point, the adapting luminance, the background
 * lightness and the surround. DEFAULT is sRGB's: a D65 white, an adapting luminance of
 * 200/pi times the luminance of L* 50, a mid-grey background and an average surround.
 */
package unnamed;

public class ViewingParams {
    public static final ViewingParams DEFAULT = new ViewingParams(new float[] {95.047f, 100.0f, 108.883f},
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0f, 2.0f, false);

    public final float backgroundRatio;
    public final float adaptedWhite;
    public final float backgroundInduction;
    public final float chromaticInduction;
    public final float surroundExponent;
    public final float surroundFactor;
    public final float[] whiteAdaptation;
    public final float luminanceAdaptation;
    public final float luminanceAdaptationRoot;
    public final float baseExponent;

    public ViewingParams(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        float[][] m = ColorMath.XYZ_TO_CAT16;
        float[] rgbW = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = m[i][0] * whitePoint[0] + m[i][1] * whitePoint[1] + m[i][2] * whitePoint[2];
        }
        float f = 0.8f + surround / 10.0f;
        surroundExponent = f >= 0.9f ? lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        float d = discountingIlluminant ? 1.0f
                : f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        d = Math.max(0.0f, Math.min(1.0f, d));
        surroundFactor = f;
        whiteAdaptation = new float[3];
        for (int i = 0; i < 3; i++) {
            whiteAdaptation[i] = d * (100.0f / rgbW[i]) + 1.0f - d;
        }
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        luminanceAdaptation = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        backgroundRatio = (float) (yFromLstar(backgroundLstar) / whitePoint[1]);
        baseExponent = 1.48f + (float) Math.sqrt(backgroundRatio);
        backgroundInduction = 0.725f / (float) Math.pow(backgroundRatio, 0.2);
        chromaticInduction = backgroundInduction;
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            float factor = (float) Math.pow(luminanceAdaptation * whiteAdaptation[i] * rgbW[i] / 100.0, 0.42);
            rgbA[i] = 400.0f * factor / (factor + 27.13f);
        }
        adaptedWhite = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * backgroundInduction;
        luminanceAdaptationRoot = (float) Math.pow(luminanceAdaptation, 0.25);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    // Relative luminance, 0 to 100, of a CIE L* lightness.
    private static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        return 100.0 * (ft3 > 216.0 / 24389.0 ? ft3 : lstar / (24389.0 / 27.0));
    }
}
