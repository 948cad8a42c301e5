/*
 * Stand-in: the theme's typography under another name (Theme).
 */
package unnamed;

public final class RadixChecks {
    public static Theme typography(Composer composer) {
        return Theme.typography(composer);
    }
}
