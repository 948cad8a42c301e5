/*
 * Stand-in: the theme's typography; its styles are names only, as nothing is drawn.
 */
package unnamed;

public final class Theme {
    static final Theme TYPOGRAPHY = new Theme();

    public final hs1 labelStyle = new hs1("label");
    public final hs1 m = new hs1("body");
    public final String j = "body";

    public static Theme typography(Composer composer) {
        return TYPOGRAPHY;
    }
}
