/*
 * Stand-in for a Compose alignment: where a child sits in its box, each bias from -1 (start, top)
 * to 1 (end, bottom).
 */
package unnamed;

public final class BiasPoint {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasPoint(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
