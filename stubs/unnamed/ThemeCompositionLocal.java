/*
 * Stand-in: the composition local of the theme (ap0).
 */
package unnamed;

public final class ThemeCompositionLocal {
    public static final CompositionLocal a = new CompositionLocal(new ap0());
}
