/*
 * Stand-in: the theme's typography; its styles are names only, as nothing is drawn.
 */
package unnamed;

public final class Theme {
    static final Theme TYPOGRAPHY = new Theme();

    public final String labelStyle = "label";

    public static Theme typography(Composer composer) {
        return TYPOGRAPHY;
    }
}
