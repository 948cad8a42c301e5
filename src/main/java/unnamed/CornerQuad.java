/*
 * The four corners of a crop, in order top-left, top-right, bottom-right, bottom-left, as
 * fractions of the picture's width and height, stored x0, y0, x1, y1, ...
 */
package unnamed;

public final class CornerQuad {
    public final float[] points;

    public CornerQuad(float[] points) {
        this.points = points;
    }

    public float x(int corner) {
        return points[2 * corner];
    }

    public float y(int corner) {
        return points[2 * corner + 1];
    }

    // True when the edges run along the picture's axes, so a plain crop does.
    public boolean isRectangle() {
        return x(0) == x(3) && x(1) == x(2) && y(0) == y(1) && y(3) == y(2);
    }
}
