/*
 * Stand-in: the theme's typography; its styles are names only, as nothing is drawn.
 */
package unnamed;

public final class Theme {
    static final Theme TYPOGRAPHY = new Theme();

    public final NamedTextStyle labelStyle = new NamedTextStyle("label");
    public final NamedTextStyle m = new NamedTextStyle("body");
    public final String j = "body";

    public static Theme typography(Composer composer) {
        return TYPOGRAPHY;
    }
}
