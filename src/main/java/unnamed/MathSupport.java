/*
 * Small numeric helpers for the pixel code: rounding to the nearest int as Kotlin's roundToInt
 * does, and the inverse CAT16 matrix that Cam16Color.viewedIn reads.
 */
package unnamed;

import kotlin.math.MathKt;

public final class MathSupport {
    public static final float[][] CAT16_INVERSE = ColorMath.CAT16_TO_XYZ;

    private MathSupport() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
