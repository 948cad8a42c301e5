/*
 * Kotlin's coerceIn for ints under a shrunk name.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
