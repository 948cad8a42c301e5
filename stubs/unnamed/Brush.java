/*
 * Stand-in: a gradient brush (its colours as ARGB ints), which makes the shader that fills a shape.
 */
package unnamed;

public class Brush {
    public final int[] colors;

    public Brush(int[] colors) {
        this.colors = colors;
    }

    /** The shader for a size (packed width and height): a gradient across it from the first colour to the last. */
    public android.graphics.Shader createShader(long size) {
        float width = Float.intBitsToFloat((int) (size >>> 32));
        float height = Float.intBitsToFloat((int) size);
        return new android.graphics.LinearGradient(0, 0, width, height, colors, null, android.graphics.Shader.TileMode.CLAMP);
    }
}
