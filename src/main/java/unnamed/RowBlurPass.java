/*
 * The row pass of a box blur over one band of rows: every pixel becomes the mean of the
 * kernelSize pixels centred on it in its row, edge pixels repeating past the ends.
 */
package unnamed;

import kotlin.Unit;

public final class RowBlurPass implements UnaryFunction {
    public final int rowsPerChunk;
    public final int height;
    public final int width;
    public final int radius;
    public final PixelBitmap source;
    public final int[] output;
    public final int kernelSize;

    public RowBlurPass(int rowsPerChunk, int height, int width, int radius, PixelBitmap source, int[] output, int kernelSize) {
        this.rowsPerChunk = rowsPerChunk;
        this.height = height;
        this.width = width;
        this.radius = radius;
        this.source = source;
        this.output = output;
        this.kernelSize = kernelSize;
    }

    @Override
    public Object invoke(Object value) {
        int chunk = ((Number) value).intValue();
        int end = Math.min(height, (chunk + 1) * rowsPerChunk);
        for (int row = chunk * rowsPerChunk; row < end; row++) {
            ColumnBlurPass.blurLine(source.pixels, output, row * width, 1, width, radius, kernelSize);
        }
        return Unit.INSTANCE;
    }
}
