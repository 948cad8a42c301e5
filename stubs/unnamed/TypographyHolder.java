/*
 * Stand-in for the theme a composition is given: its typography (Theme).
 */
package unnamed;

public final class TypographyHolder {
    public final Theme b = Theme.TYPOGRAPHY;
}
