/*
 * Stand-in: the composition local of the theme (TypographyHolder).
 */
package unnamed;

public final class ThemeCompositionLocal {
    public static final CompositionLocal LOCAL = new CompositionLocal(new TypographyHolder());
}
