/*
 * Resamples a packed 32-bit pixel image along one axis with a precomputed WeightTable, one block
 * of lines per invoke call, so blocks can be handed out separately. All eight fields are fixed at
 * construction. Each call reads sourcePixels and writes only the destPixels rows of its own block,
 * so distinct blocks never write the same element.
 */
package unnamed;

import kotlin.Unit;

public final class ImageResampler implements Callback {
    public final int blockSize;
    public final int endIndex;
    public final int outWidth;
    public final boolean horizontal;
    public final WeightTable weights;
    public final int[] sourcePixels;
    public final int sourceStride;
    public final int[] destPixels;

    public ImageResampler(int blockSize, int endIndex, int outWidth, boolean horizontal, WeightTable weights, int[] sourcePixels, int sourceStride, int[] destPixels) {
        this.blockSize = blockSize;
        this.endIndex = endIndex;
        this.outWidth = outWidth;
        this.horizontal = horizontal;
        this.weights = weights;
        this.sourcePixels = sourcePixels;
        this.sourceStride = sourceStride;
        this.destPixels = destPixels;
    }

    // Each call resamples one block of lines, selected by the block number passed in.
    @Override
    public final Object invoke(Object value) {
        int block = ((Number) value).intValue();
        int end = Math.min(this.endIndex, (block + 1) * this.blockSize);
        for (int i = this.blockSize * block; i < end; i++) {
            for (int col = 0; col < this.outWidth; col++) {
                // The weight row is picked by the coordinate being resampled: the output column
                // when horizontal, the line itself when vertical.
                int line = this.horizontal ? col : i;
                WeightTable weightTable = this.weights;
                int weightIndex = weightTable.weightOffsets[line];
                int start = weightTable.sourceOffsets[line];
                int count = weightTable.tapCounts[line];
                float channel0 = 0.0f;
                float channel1 = 0.0f;
                float channel2 = 0.0f;
                float channel3 = 0.0f;
                for (int tap = 0; tap < count; tap++) {
                    int stride = this.sourceStride;
                    int[] source = this.sourcePixels;
                    // Horizontal reads along source row i from column start; vertical reads down
                    // column col from row start, each step moving by sourceStride.
                    int pixel = this.horizontal ? source[(start + tap) + (i * stride)] : source[col + ((start + tap) * stride)];
                    float weight = weightTable.coefficients[weightIndex + tap];
                    // Accumulate each 8-bit channel of the packed pixel.
                    channel0 += (pixel >>> 24) * weight;
                    channel1 += ((pixel >> 16) & 255) * weight;
                    channel2 += ((pixel >> 8) & 255) * weight;
                    channel3 += (pixel & 255) * weight;
                }
                // Output rows are outWidth wide, so line i and column col land at index outWidth*i
                // + col, whatever the source stride.
                this.destPixels[(this.outWidth * i) + col] = (ChannelMath.toChannel(channel0) << 24) | (ChannelMath.toChannel(channel1) << 16) | (ChannelMath.toChannel(channel2) << 8) | ChannelMath.toChannel(channel3);
            }
        }
        return Unit.INSTANCE;
    }
}
