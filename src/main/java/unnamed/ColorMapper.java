/*
 * Blends two same-sized bitmaps pixel by pixel into an output array, one band of rows per call,
 * optionally turning the result gray. Each call takes a task index and processes rows [index *
 * rowsPerTask, min(height, (index + 1) * rowsPerTask)), addressed flat with the source width.
 */
package unnamed;

import kotlin.Unit;

public final class ColorMapper implements Function1Adapter {
    public final int rowsPerTask;
    public final int height;
    public final PixelBitmap source;
    public final PixelBitmap secondary;
    public final boolean grayscale;
    public final int[] output;
    public final float[] weights;

    public ColorMapper(int rowsPerTask, int height, PixelBitmap source, PixelBitmap secondary, boolean grayscale, int[] output, float[] weights) {
        this.rowsPerTask = rowsPerTask;
        this.height = height;
        this.source = source;
        this.secondary = secondary;
        this.grayscale = grayscale;
        this.output = output;
        this.weights = weights;
    }

    @Override
    public final Object i(Object obj) {
        int intValue = ((Number) obj).intValue();
        int rowsPerTask = this.rowsPerTask;
        // Last band is cut to the height, e.g. rowsPerTask 4, height 10 and task 2 cover rows 8
        // and 9 only.
        int min = Math.min(this.height, (intValue + 1) * rowsPerTask);
        int width = this.source.width;
        int end = min * width;
        for (int i = intValue * rowsPerTask * width; i < end; i++) {
            int pixel = this.source.pixels[i];
            int otherPixel = this.secondary.pixels[i];
            float[] weights = this.weights;
            // Each channel is blended separately by ChannelUnsharpBlend.blendChannel, using the weights and the bit shift of
            // that channel (16 red, 8 green, 0 blue).
            int red = ChannelUnsharpBlend.blendChannel(pixel, otherPixel, weights, 16);
            int green = ChannelUnsharpBlend.blendChannel(pixel, otherPixel, weights, 8);
            int blue = ChannelUnsharpBlend.blendChannel(pixel, otherPixel, weights, 0);
            if (this.grayscale) {
                // The weights 77, 150 and 29 sum to 256, so the shift by 8 leaves an even gray
                // unchanged, e.g. 100 for all three gives 25600 >> 8 = 100.
                red = (((red * 77) + (green * 150)) + (blue * 29)) >> 8;
                blue = red;
                green = blue;
            }
            // Alpha is always taken from the source pixel's top byte; only the colour channels
            // come from the blend.
            this.output[i] = (pixel & -16777216) | (red << 16) | (green << 8) | blue;
        }
        return Unit.INSTANCE;
    }
}
