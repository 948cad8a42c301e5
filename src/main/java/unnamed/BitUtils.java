/*
 * Small number, range, stream and regex helpers: clamping, half-open index ranges, closing a
 * stream after a failure, and finding a regex match.
 */
package unnamed;

import java.io.Closeable;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;

public class BitUtils {
    protected BitUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The indexes from start up to, not including, end. */
    public static IntRange rangeUntil(int start, int end) {
        return new IntRange(start, end - 1);
    }

    /** The ints from start up to end, end left out. */
    public static IntSpan until(int start, int end) {
        return new IntSpan(start, end - 1);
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

    /** The row where line crosses column x. */
    public static double projectX(HoughLine line, double x) {
        return (line.rho - x * line.dirX) / line.dirY;
    }

    /** The column where line crosses row y. */
    public static double projectY(HoughLine line, double y) {
        return (line.rho - y * line.dirY) / line.dirX;
    }

    /** Writes where a and b cross into out at offset (x, then y); false when they are parallel. */
    public static boolean computeIntersection(HoughLine a, HoughLine b, double[] out, int offset) {
        double det = a.dirX * b.dirY - a.dirY * b.dirX;
        if (Math.abs(det) < 1e-9) {
            return false;
        }
        out[offset] = (a.rho * b.dirY - b.rho * a.dirY) / det;
        out[offset + 1] = (a.dirX * b.rho - b.dirX * a.rho) / det;
        return true;
    }

    /** A file name from its stem and extension. */
    public static String join(String stem, String extension) {
        return stem + "." + extension;
    }

    /** A field's text input, as a composable: no field is composed by it here, so it emits nothing. */
    public static void update(Platform platform, Object value, int options, Object onValueChange, Composer composer, int changed) {
    }
}
