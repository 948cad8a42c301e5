/*
 * Stand-in: the scope a layout measures in.
 */
package unnamed;

public interface MeasuringScope {
    int roundToPx(float dp);

    Object layout(int width, int height, Object alignmentLines, Object placement);
}
