/*
 * Stand-in: the icons of the picture-settings screen, each a placeholder word (missing art): g
 * details, h share, i turn left, j turn right, k mirror left-right, l mirror up-down, m same shape.
 */
package unnamed;

public final class rt {
    public static final m70 g = icon("Details");
    public static final m70 h = icon("Share");
    public static final m70 i = icon("Turn left");
    public static final m70 j = icon("Turn right");
    public static final m70 k = icon("Mirror ↔");
    public static final m70 l = icon("Mirror ↕");
    public static final m70 m = icon("Same shape");

    static m70 icon(String word) {
        return (composer, changed) -> {
            qr1.b(word, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
            return lv1.a;
        };
    }
}
