/*
 * The sharpening pass of the tune pipeline over one band of rows: each colour channel is pushed
 * away from the blurred picture's by strength, which is ColorMapper's blend with one weight for
 * all three channels.
 */
package unnamed;

public final class GlowPass implements UnaryFunction {
    public final ColorMapper mapper;

    public GlowPass(int rowsPerChunk, int height, PixelBitmap source, PixelBitmap blurred, int[] output, float strength) {
        this.mapper = new ColorMapper(rowsPerChunk, height, source, blurred, false, output, new float[] {strength, strength, strength});
    }

    @Override
    public Object invoke(Object value) {
        return mapper.i(value);
    }
}
