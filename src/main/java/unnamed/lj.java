/*
 * Shrunk name of kotlin's range helpers: m is coerceIn for ints.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class lj {
    public static int m(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
