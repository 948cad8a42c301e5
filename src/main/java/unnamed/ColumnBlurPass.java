/*
 * The column pass of a box blur over one band of columns: every pixel becomes the mean of the
 * kernelSize pixels centred on it in its column, edge pixels repeating past the ends. blurLine
 * does the running sum for either pass.
 */
package unnamed;

import kotlin.Unit;

public final class ColumnBlurPass implements UnaryFunction {
    public final int columnsPerChunk;
    public final int columnCount;
    public final int radius;
    public final int[] source;
    public final int height;
    public final int width;
    public final int[] output;
    public final int kernelSize;

    public ColumnBlurPass(int columnsPerChunk, int columnCount, int radius, int[] source, int height, int width, int[] output, int kernelSize) {
        this.columnsPerChunk = columnsPerChunk;
        this.columnCount = columnCount;
        this.radius = radius;
        this.source = source;
        this.height = height;
        this.width = width;
        this.output = output;
        this.kernelSize = kernelSize;
    }

    @Override
    public Object invoke(Object value) {
        int chunk = ((Number) value).intValue();
        int end = Math.min(columnCount, (chunk + 1) * columnsPerChunk);
        for (int column = chunk * columnsPerChunk; column < end; column++) {
            blurLine(source, output, column, width, height, radius, kernelSize);
        }
        return Unit.INSTANCE;
    }

    // Blurs the length pixels from start on, step apart, keeping each pixel's alpha.
    static void blurLine(int[] in, int[] out, int start, int step, int length, int radius, int kernelSize) {
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int k = -radius; k <= radius; k++) {
            int p = in[start + Math.max(0, Math.min(length - 1, k)) * step];
            red += (p >> 16) & 255;
            green += (p >> 8) & 255;
            blue += p & 255;
        }
        for (int i = 0; i < length; i++) {
            int index = start + i * step;
            out[index] = (in[index] & 0xFF000000) | ((red + kernelSize / 2) / kernelSize) << 16
                    | ((green + kernelSize / 2) / kernelSize) << 8 | (blue + kernelSize / 2) / kernelSize;
            int leaving = in[start + Math.max(0, i - radius) * step];
            int entering = in[start + Math.min(length - 1, i + radius + 1) * step];
            red += ((entering >> 16) & 255) - ((leaving >> 16) & 255);
            green += ((entering >> 8) & 255) - ((leaving >> 8) & 255);
            blue += (entering & 255) - (leaving & 255);
        }
    }
}
