/*
 * The resampling weights for one axis, from sourceLength pixels to targetLength pixels. Each
 * target pixel i reads tapCounts[i] source pixels from sourceOffsets[i] on, with the weights at
 * coefficients[weightOffsets[i]...], which sum to 1; past either end the edge pixel repeats. The kernel is Catmull-Rom's cubic, widened by
 * the scale when shrinking so that every source pixel contributes.
 */
package unnamed;

public final class WeightTable {
    public final int[] weightOffsets;
    public final int[] sourceOffsets;
    public final int[] tapCounts;
    public final float[] coefficients;

    public WeightTable(int sourceLength, int targetLength) {
        double scale = (double) sourceLength / targetLength;
        double stretch = Math.max(1.0, scale);
        double support = 2.0 * stretch;
        int maxTaps = (int) Math.ceil(support * 2.0) + 2;
        weightOffsets = new int[targetLength];
        sourceOffsets = new int[targetLength];
        tapCounts = new int[targetLength];
        float[] weights = new float[targetLength * maxTaps];
        for (int i = 0; i < targetLength; i++) {
            double center = (i + 0.5) * scale;
            int first = (int) Math.floor(center - support);
            int last = (int) Math.ceil(center + support);
            int start = Math.max(0, first);
            int count = Math.min(sourceLength, last) - start;
            int offset = i * maxTaps;
            double total = 0.0;
            // Taps past either end fall on the edge pixel, as if it repeated.
            for (int s = first; s < last; s++) {
                double weight = cubic((s + 0.5 - center) / stretch);
                weights[offset + Math.max(0, Math.min(sourceLength - 1, s)) - start] += (float) weight;
                total += weight;
            }
            for (int t = 0; t < count; t++) {
                weights[offset + t] = (float) (weights[offset + t] / total);
            }
            weightOffsets[i] = offset;
            sourceOffsets[i] = start;
            tapCounts[i] = count;
        }
        coefficients = weights;
    }

    private static double cubic(double x) {
        double a = Math.abs(x);
        if (a < 1.0) {
            return (1.5 * a - 2.5) * a * a + 1.0;
        }
        if (a < 2.0) {
            return ((-0.5 * a + 2.5) * a - 4.0) * a + 2.0;
        }
        return 0.0;
    }
}
