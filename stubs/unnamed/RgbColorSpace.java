/*
 * Stand-in for Compose's RGB colour space, the parts its transfer lambdas (ClampedTransferFunction) read: the range of
 * a component (e to f), the opto-electronic transfer k and the electro-optical transfer n.
 */
package unnamed;

public final class RgbColorSpace {
    public final float e;
    public final float f;
    public final Transfer k;
    public final Transfer n;

    public RgbColorSpace(float min, float max, Transfer oetf, Transfer eotf) {
        this.e = min;
        this.f = max;
        this.k = oetf;
        this.n = eotf;
    }

    /** A transfer function of one component. */
    public interface Transfer {
        double c(double value);
    }
}
