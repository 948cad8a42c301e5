/*
 * Small number, range, stream and regex helpers: clamping, half-open index ranges, closing a
 * stream after a failure, and finding a regex match.
 */
package unnamed;

import java.io.Closeable;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;

public final class BitUtils {
    private BitUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The indexes from start up to, not including, end. */
    public static IntRange rangeUntil(int start, int end) {
        return new IntRange(start, end - 1);
    }

    /** Closes the stream after cause, keeping a close failure as suppressed by cause. */
    public static void closeSuppressed(Closeable stream, Throwable cause) {
        try {
            stream.close();
        } catch (Throwable closeFailure) {
            if (cause != null && cause != closeFailure) {
                cause.addSuppressed(closeFailure);
            }
        }
    }

    public static void closeFinally(Closeable stream, Throwable cause) {
        closeSuppressed(stream, cause);
    }

    /** The first match at or after start, or null. */
    public static MatchHolder find(Matcher matcher, int start, CharSequence text) {
        return matcher.find(start) ? new MatchHolder(matcher) : null;
    }
}
