/*
 * Turns an accumulated colour channel back into a byte value: rounded to the nearest int and
 * clamped to 0..255, since resampling weights can overshoot either end.
 */
package unnamed;

public final class ChannelMath {
    private ChannelMath() {
    }

    public static int toChannel(float value) {
        if (value <= 0.0f) {
            return 0;
        }
        if (value >= 255.0f) {
            return 255;
        }
        return (int) (value + 0.5f);
    }
}
