/*
 * Per-channel blend of two packed colours: the channel at shift is pushed away from the other
 * colour's channel by that channel's weight (weights[0] red, [1] green, [2] blue), rounded and
 * clamped to 0..255.
 */
package unnamed;

public final class ChannelUnsharpBlend {
    private ChannelUnsharpBlend() {
    }

    public static int blendChannel(int color, int other, float[] weights, int shift) {
        int channel = (color >> shift) & 255;
        float value = weights[(16 - shift) / 8] * (channel - ((other >> shift) & 255)) + channel;
        return ChannelMath.toChannel(value);
    }
}
