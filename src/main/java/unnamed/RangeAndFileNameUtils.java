/*
 * Shrunk name of kotlin's range helpers: m is coerceIn for ints, k for doubles.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeAndFileNameUtils {
    public static int m(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double k(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** A file name: the base name and the extension. */
    public static String w(String baseName, String extension) {
        return baseName + "." + extension;
    }
}
