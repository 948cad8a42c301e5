/*
 * A plane projective map from output pixels to source pixels, its nine coefficients row by row,
 * the last one 1.
 */
package unnamed;

public final class Homography {
    public final double[] coefficients;
    public final byte kind;

    public Homography(double[] coefficients, byte kind) {
        this.coefficients = coefficients;
        this.kind = kind;
    }

    // Writes the source point of (x, y) into out[0] and out[1].
    public void map(double x, double y, double[] out) {
        double[] c = coefficients;
        double w = c[6] * x + c[7] * y + c[8];
        out[0] = (c[0] * x + c[1] * y + c[2]) / w;
        out[1] = (c[3] * x + c[4] * y + c[5]) / w;
    }
}
