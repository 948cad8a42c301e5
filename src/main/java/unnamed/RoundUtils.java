/*
 * Rounds to the nearest integer, halves up.
 */
package unnamed;

public final class RoundUtils {
    private RoundUtils() {
    }

    public static int roundFloat(float value) {
        return Math.round(value);
    }

    public static int roundDouble(double value) {
        return (int) Math.round(value);
    }
}
