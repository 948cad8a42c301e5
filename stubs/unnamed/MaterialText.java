/*
 * Stand-in for the text composable: emits a node that shows the text. Colour, size, style and the
 * other settings are taken and not drawn.
 */
package unnamed;

public final class MaterialText {
    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        composer.startNode(modifier).text = text;
        composer.p(true);
    }
}
