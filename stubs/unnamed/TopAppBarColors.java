/*
 * Stand-in for a top bar's colours: container c, navigation icon d, title f (packed ARGB).
 */
package unnamed;

public final class TopAppBarColors {
    public final long c;
    public final long d;
    public final long f;

    public TopAppBarColors(long c, long d, long f) {
        this.c = c;
        this.d = d;
        this.f = f;
    }
}
