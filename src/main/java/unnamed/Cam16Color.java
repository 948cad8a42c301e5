/*
 * Converts colours between packed ARGB and the CAM16 colour appearance model, whose CAT16 matrices
 * and formulas it plainly uses. fromArgb runs the forward model under ViewingParams.DEFAULT and
 * keeps hue, chroma and lightness J, together with the uniform-space J*, a* and b*. fromJch builds
 * the same fields straight from J, C and h without a round trip through RGB. viewed and viewedIn
 * run the model in reverse, from hue, chroma and lightness back to XYZ, under conditions the
 * caller passes in. The ARGB step is done by ColorInts.argbFromXyz.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float ucsLightness;
    public final float ucsA;
    public final float ucsB;

    public Cam16Color(float hue, float chroma, float lightness, float ucsLightness, float ucsA, float ucsB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.ucsLightness = ucsLightness;
        this.ucsA = ucsA;
        this.ucsB = ucsB;
    }

    /**
     * Alpha is ignored; only the red, green and blue bytes feed the conversion.
     */
    public static Cam16Color fromArgb(int argb) {
        ViewingParams conditions = ViewingParams.DEFAULT;
        float redL = ColorMath.linearized(Color.red(argb));
        float greenL = ColorMath.linearized(Color.green(argb));
        float blueL = ColorMath.linearized(Color.blue(argb));
        float[][] srgbToXyz = ColorMath.SRGB_TO_XYZ;
        float x = srgbToXyz[0][0] * redL + srgbToXyz[0][1] * greenL + srgbToXyz[0][2] * blueL;
        float y = srgbToXyz[1][0] * redL + srgbToXyz[1][1] * greenL + srgbToXyz[1][2] * blueL;
        float z = srgbToXyz[2][0] * redL + srgbToXyz[2][1] * greenL + srgbToXyz[2][2] * blueL;
        // Linear sRGB goes to XYZ and then to the CAT16 cone-like space, and each channel is
        // scaled by the white-point adaptation factors of the conditions.
        float[][] xyzToCat16 = ColorMath.XYZ_TO_CAT16;
        float rT = xyzToCat16[0][0] * x + xyzToCat16[0][1] * y + xyzToCat16[0][2] * z;
        float gT = xyzToCat16[1][0] * x + xyzToCat16[1][1] * y + xyzToCat16[1][2] * z;
        float bT = xyzToCat16[2][0] * x + xyzToCat16[2][1] * y + xyzToCat16[2][2] * z;
        float[] rgbD = conditions.whiteAdaptation;
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;
        float adaptation = conditions.luminanceAdaptation;
        // Compression works on the absolute value and restores the sign afterwards, so negative
        // adapted channels stay finite instead of going to NaN through a fractional power.
        float rAF = (float) Math.pow(Math.abs(rD) * adaptation / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * adaptation / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * adaptation / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        double bADouble = bA;
        // redGreen and yellowBlue are the opponent axes a and b, u feeds the eccentricity
        // denominator, and achromatic is the achromatic response A that sets lightness.
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0f;
        float yellowBlue = (float) (rA + gA - bADouble * 2.0) / 9.0f;
        float gAScaled = gA * 20.0f;
        float u = (21.0f * bA + (rA * 20.0f + gAScaled)) / 20.0f;
        float achromatic = (rA * 40.0f + gAScaled + bA) / 20.0f;
        // atan2 gives a result in -180..180 degrees, which is folded into 0..360; for example, -30
        // becomes 330.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0f / 3.1415927f;
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float hueRadians = 3.1415927f * hue / 180.0f;
        float lightness = (float) Math.pow(achromatic * conditions.backgroundInduction / conditions.adaptedWhite, conditions.surroundExponent * conditions.baseExponent) * 100.0f;
        // For hues below 20.14 the eccentricity term is evaluated at hue + 360, as CAM16
        // specifies; the hue that is stored is not changed.
        float saturationTerm = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * conditions.surroundFactor * conditions.chromaticInduction * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305f);
        float chroma = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(saturationTerm, 0.9)
                * (float) Math.sqrt(lightness / 100.0);
        // M* grows logarithmically with chroma, and a* and b* are M* projected onto the hue angle.
        float mstar = (float) Math.log(conditions.luminanceAdaptationRoot * chroma * 0.0228f + 1.0f) * 43.85965f;
        double hueRadiansDouble = hueRadians;
        float ucsA = mstar * (float) Math.cos(hueRadiansDouble);
        float ucsB = mstar * (float) Math.sin(hueRadiansDouble);
        // J* = 1.7J / (1 + 0.007J): J = 100 gives 100, and J = 50 gives about 62.96.
        return new Cam16Color(hue, chroma, lightness, (1.7f * lightness) / ((0.007f * lightness) + 1.0f), ucsA, ucsB);
    }

    /**
     * The hue is used as given, in degrees, and is not folded into 0..360; only M*, a* and b* are
     * derived, with the same formulas fromArgb uses.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingParams conditions = ViewingParams.DEFAULT;
        float mstar = ((float) Math.log((((double) (conditions.luminanceAdaptationRoot * chroma)) * 0.0228d) + 1.0d)) * 43.85965f;
        double hueRadians = (3.1415927f * hue) / 180.0f;
        return new Cam16Color(hue, chroma, lightness, (1.7f * lightness) / ((0.007f * lightness) + 1.0f), mstar * ((float) Math.cos(hueRadians)), mstar * ((float) Math.sin(hueRadians)));
    }

    /**
     * Inverts the model under a CamEnvironment, using float powers and MathSupport.CAT16_INVERSE
     * to return to XYZ.
     */
    public final int viewedIn(CamEnvironment environment) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        // Zero chroma or zero lightness gives alpha 0, which avoids dividing by the square root of
        // zero and produces a colour with no opponent components.
        float alpha = chroma != 0.0f && lightness != 0.0f ? chroma / (float) Math.sqrt(lightness / 100.0f) : 0.0f;
        float backgroundRatio = environment.backgroundRatio;
        float adaptation = environment.luminanceAdaptation;
        float saturationTerm = (float) Math.pow(alpha / (float) Math.pow(1.64f
                - (float) Math.pow(0.28999999165534973, backgroundRatio), 0.7300000190734863), 1.1111111640930176);
        float hueRadians = this.hue * 3.1415927f / 180.0f;
        float eHue = ((float) Math.cos(2.0f + hueRadians) + 3.8f) * 0.25f;
        float achromatic = environment.adaptedWhite * (float) Math.pow(lightness / 100.0f, 1.0f / environment.surroundExponent / environment.baseExponent);
        float eccentricityTerm = eHue * 3846.1538f * environment.surroundFactor * environment.chromaticInduction;
        float achromaticTerm = achromatic / environment.backgroundInduction;
        double hueRadiansDouble = hueRadians;
        float hueSin = (float) Math.sin(hueRadiansDouble);
        float hueCos = (float) Math.cos(hueRadiansDouble);
        float gamma = (0.305f + achromaticTerm) * 23.0f * saturationTerm
                / (saturationTerm * 108.0f * hueSin + (11.0f * saturationTerm * hueCos + eccentricityTerm * 23.0f));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float achromaticScaled = achromaticTerm * 460.0f;
        float rA = (288.0f * yellowBlue + (451.0f * redGreen + achromaticScaled)) / 1403.0f;
        float gA = (achromaticScaled - 891.0f * redGreen - 261.0f * yellowBlue) / 1403.0f;
        float bA = (achromaticScaled - redGreen * 220.0f - yellowBlue * 6300.0f) / 1403.0f;
        // Each channel undoes the compression: |x| * 27.13 / (400 - |x|) is raised to 1 / 0.42,
        // and the sign is put back. A magnitude of 400 or more makes the base zero or negative,
        // and it is clamped to 0.
        float rCBase = Math.max(0.0f, Math.abs(rA) * 27.13f / (400.0f - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float adaptationScale = 100.0f / adaptation;
        float rC = rSign * adaptationScale * (float) Math.pow(rCBase, 2.3809523582458496);
        float gCBase = Math.max(0.0f, Math.abs(gA) * 27.13f / (400.0f - Math.abs(gA)));
        float gC = Math.signum(gA) * adaptationScale * (float) Math.pow(gCBase, 2.3809523582458496);
        float bCBase = Math.max(0.0f, Math.abs(bA) * 27.13f / (400.0f - Math.abs(bA)));
        float bC = Math.signum(bA) * adaptationScale * (float) Math.pow(bCBase, 2.3809523582458496);
        // Dividing by the white-adaptation factors reverses the scaling that fromArgb applied.
        float[] rgbD = environment.whiteAdaptation;
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] cat16ToXyz = MathSupport.CAT16_INVERSE;
        float x = cat16ToXyz[0][0] * rF + cat16ToXyz[0][1] * gF + cat16ToXyz[0][2] * bF;
        float y = cat16ToXyz[1][0] * rF + cat16ToXyz[1][1] * gF + cat16ToXyz[1][2] * bF;
        float z = cat16ToXyz[2][0] * rF + cat16ToXyz[2][1] * gF + cat16ToXyz[2][2] * bF;
        return ColorInts.argbFromXyz(x, y, z);
    }

    /**
     * Inverts the model under ViewingParams with double-precision steps, mirroring fromArgb stage
     * by stage.
     */
    public final int viewed(ViewingParams conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        double lightnessDouble;
        float alpha;
        if (chroma != 0.0 && (lightnessDouble = lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightnessDouble / 100.0);
        } else {
            alpha = 0.0f;
        }
        double alphaDouble = alpha;
        float backgroundRatio = conditions.backgroundRatio;
        float adaptation = conditions.luminanceAdaptation;
        // This recovers the saturation term t from alpha and the background ratio, which the
        // forward model turned into chroma.
        float saturationTerm = (float) Math.pow(alphaDouble / Math.pow(1.64 - Math.pow(0.29, backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927f / 180.0f;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
        float achromatic = conditions.adaptedWhite * (float) Math.pow(lightness / 100.0, 1.0 / conditions.surroundExponent / conditions.baseExponent);
        float eccentricityTerm = eHue * 3846.1538f * conditions.surroundFactor * conditions.chromaticInduction;
        float achromaticTerm = achromatic / conditions.backgroundInduction;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // gamma solves for the magnitude of the opponent vector, given the achromatic term, t and
        // the hue direction; redGreen and yellowBlue then split it by the cosine and sine of the
        // hue.
        float gamma = (0.305f + achromaticTerm) * 23.0f * saturationTerm
                / (saturationTerm * 108.0f * hueSin + (11.0f * saturationTerm * hueCos + eccentricityTerm * 23.0f));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float achromaticScaled = achromaticTerm * 460.0f;
        // These rows rebuild the three compressed channels from the achromatic term and the two
        // opponent axes.
        float rA = (288.0f * yellowBlue + (451.0f * redGreen + achromaticScaled)) / 1403.0f;
        float gA = (achromaticScaled - 891.0f * redGreen - 261.0f * yellowBlue) / 1403.0f;
        float bA = (achromaticScaled - redGreen * 220.0f - yellowBlue * 6300.0f) / 1403.0f;
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float adaptationScale = 100.0f / adaptation;
        float rC = rSign * adaptationScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * adaptationScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * adaptationScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.whiteAdaptation;
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] cat16ToXyz = ColorMath.CAT16_TO_XYZ;
        float x = cat16ToXyz[0][0] * rF + cat16ToXyz[0][1] * gF + cat16ToXyz[0][2] * bF;
        float y = cat16ToXyz[1][0] * rF + cat16ToXyz[1][1] * gF + cat16ToXyz[1][2] * bF;
        float z = cat16ToXyz[2][0] * rF + cat16ToXyz[2][1] * gF + cat16ToXyz[2][2] * bF;
        // The result depends on argbFromXyz for conversion to sRGB and for how it treats
        // out-of-gamut values.
        return ColorInts.argbFromXyz(x, y, z);
    }
}
