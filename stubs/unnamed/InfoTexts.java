/*
 * Stand-in: a paragraph of explaining text.
 */
package unnamed;

public final class InfoTexts {
    public static void paragraph(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        MaterialText.text(text, modifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, changed & 0x7E, 0, 262140);
    }
}
