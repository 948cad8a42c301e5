/*
 * A page's four corners (top left, top right, bottom right, bottom left) as eight fractions of
 * the picture's width and height: x0, y0, x1, y1 ... DEFAULT is the whole picture.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Polygon {
    public static final Polygon DEFAULT = new Polygon(Arrays.asList(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f));

    public final List<Float> points;

    public Polygon(List<Float> points) {
        this.points = points;
    }

    public static Polygon fromBounds(float left, float top, float right, float bottom) {
        return new Polygon(Arrays.asList(left, top, right, top, right, bottom, left, bottom));
    }

    public float pointX(int corner) {
        return points.get(corner * 2);
    }

    public float pointY(int corner) {
        return points.get(corner * 2 + 1);
    }

    /** The crop editor's drawing's names for pointX and pointY. */
    public float getX(int corner) {
        return pointX(corner);
    }

    public float getY(int corner) {
        return pointY(corner);
    }

    /** Whether the edges run along the picture's sides, so that a plain crop straightens it. */
    public boolean isRectangle() {
        return pointX(0) == pointX(3) && pointX(1) == pointX(2) && pointY(0) == pointY(1) && pointY(3) == pointY(2);
    }

    public boolean hasArea() {
        return isValid();
    }

    /** Whether the corners make a convex quadrilateral with some area, turning one way. */
    public boolean isValid() {
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            int k = (i + 2) % 4;
            double cross = (points.get(j * 2) - points.get(i * 2)) * (points.get(k * 2 + 1) - points.get(j * 2 + 1))
                    - (points.get(j * 2 + 1) - points.get(i * 2 + 1)) * (points.get(k * 2) - points.get(j * 2));
            int turn = cross > 1e-9 ? 1 : cross < -1e-9 ? -1 : 0;
            if (turn == 0 || sign != 0 && turn != sign) {
                return false;
            }
            sign = turn;
        }
        return true;
    }
}
