/*
 * Stand-in: the composition local of the theme (ap0).
 */
package unnamed;

public final class cp0 {
    public static final vz a = new vz(new ap0());
}
