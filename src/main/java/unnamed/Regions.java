/*
 * The black and white points that auto fix stretches each colour channel between: low[c] and
 * high[c] for red, green and blue, from ThemeSentinel.computeLevels.
 */
package unnamed;

public final class Regions {
    public final int[] low;
    public final int[] high;

    public Regions(int[] low, int[] high) {
        this.low = low;
        this.high = high;
    }
}
