/*
 * Stand-in: the composition local of the theme (ap0).
 */
package unnamed;

public final class ThemeCompositionLocal {
    public static final vz a = new vz(new ap0());
}
