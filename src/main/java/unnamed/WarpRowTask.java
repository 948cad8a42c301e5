/*
 * Fills one band of rows of a straightened picture: each output pixel averages samples x samples
 * points spread over its area, each mapped into the source by the homography and read there with
 * bilinear filtering; points outside the source read its nearest edge.
 */
package unnamed;

import kotlin.Unit;

public final class WarpRowTask implements UnaryFunction {
    public final int rowsPerTask;
    public final int height;
    public final int width;
    public final int samples;
    public final Homography homography;
    public final int[] pixels;
    public final int sourceWidth;
    public final int sourceHeight;
    public final int[] output;

    public WarpRowTask(int rowsPerTask, int height, int width, int samples, Homography homography, int[] pixels, int sourceWidth, int sourceHeight, int[] output) {
        this.rowsPerTask = rowsPerTask;
        this.height = height;
        this.width = width;
        this.samples = samples;
        this.homography = homography;
        this.pixels = pixels;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.output = output;
    }

    @Override
    public Object invoke(Object value) {
        int task = ((Number) value).intValue();
        // The argument is the band index. A band covers rows index*rowsPerTask up to that end, and
        // the last band is cut at height: with height 100 and rowsPerTask 16, band 6 covers rows
        // 96 to 99.
        int end = Math.min(height, (task + 1) * rowsPerTask);
        // point and sum are reused for every sample and every pixel, so each call allocates only
        // these two arrays.
        double[] point = new double[2];
        float[] sum = new float[4];
        int count = samples * samples;
        for (int y = task * rowsPerTask; y < end; y++) {
            for (int x = 0; x < width; x++) {
                sum[0] = sum[1] = sum[2] = sum[3] = 0.0f;
                for (int sy = 0; sy < samples; sy++) {
                    for (int sx = 0; sx < samples; sx++) {
                        // Samples sit at the centers of a samples-by-samples grid inside the
                        // output pixel: with samples 2, the offsets are 0.25 and 0.75.
                        homography.map(x + (sx + 0.5) / samples, y + (sy + 0.5) / samples, point);
                        // Subtracting 0.5 moves the mapped point from pixel-edge to pixel-center
                        // coordinates, so (10.5, 3.5) reads pixel (10, 3) alone.
                        addBilinear(point[0] - 0.5, point[1] - 0.5, sum);
                    }
                }
                // Each channel's sum divided by count is its mean, and the channels are packed
                // back in the byte order that add unpacks them.
                output[y * width + x] = ChannelMath.toChannel(sum[0] / count) << 24 | ChannelMath.toChannel(sum[1] / count) << 16
                        | ChannelMath.toChannel(sum[2] / count) << 8 | ChannelMath.toChannel(sum[3] / count);
            }
        }
        return Unit.INSTANCE;
    }

    private void addBilinear(double x, double y, float[] sum) {
        // Clamping before the int cast keeps x0 and y0 in range, because the cast rounds toward
        // zero.
        double cx = Math.max(0.0, Math.min(sourceWidth - 1, x));
        double cy = Math.max(0.0, Math.min(sourceHeight - 1, y));
        int x0 = (int) cx;
        int y0 = (int) cy;
        int x1 = Math.min(x0 + 1, sourceWidth - 1);
        int y1 = Math.min(y0 + 1, sourceHeight - 1);
        float fx = (float) (cx - x0);
        float fy = (float) (cy - y0);
        // The four weights always sum to 1: fx 0.25 and fy 0.5 give 0.375, 0.125, 0.375 and 0.125.
        add(pixels[y0 * sourceWidth + x0], (1 - fx) * (1 - fy), sum);
        add(pixels[y0 * sourceWidth + x1], fx * (1 - fy), sum);
        add(pixels[y1 * sourceWidth + x0], (1 - fx) * fy, sum);
        add(pixels[y1 * sourceWidth + x1], fx * fy, sum);
    }

    private static void add(int pixel, float weight, float[] sum) {
        // The unsigned shift keeps the top byte in 0 to 255 even when the pixel is negative.
        sum[0] += (pixel >>> 24) * weight;
        sum[1] += ((pixel >> 16) & 255) * weight;
        sum[2] += ((pixel >> 8) & 255) * weight;
        sum[3] += (pixel & 255) * weight;
    }
}
