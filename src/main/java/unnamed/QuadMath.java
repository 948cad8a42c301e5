/*
 * Geometry of a quad whose corners are stored as x0, y0, x1, y1, ... in one array: edge lengths,
 * corners as homogeneous points relative to a centre, and the 3-vector cross and dot products.
 */
package unnamed;

public final class QuadMath {
    private QuadMath() {
    }

    public static double distance(double[] corners, int from, int to) {
        return Math.hypot(corners[2 * to] - corners[2 * from], corners[2 * to + 1] - corners[2 * from + 1]);
    }

    // The source pixels an edge crosses: its length.
    public static double span(double[] corners, int from, int to) {
        return distance(corners, from, to);
    }

    public static double[] centered(double[] corners, double centerX, double centerY, int corner) {
        return new double[] {corners[2 * corner] - centerX, corners[2 * corner + 1] - centerY, 1.0};
    }

    public static double[] cross(double[] a, double[] b) {
        return new double[] {a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    public static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
