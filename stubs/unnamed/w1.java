/*
 * Stand-in: the picture view of the editor screens (a node telling the picture's size, tapped to
 * run onTap, held through onHold: true while a finger stays down, false when it lifts), the
 * background modifier, the previous and next icons (a word each), and Math.round for doubles.
 */
package unnamed;

public final class w1 {
    public static final m70 q = new IconWord("Previous");
    public static final m70 r = new IconWord("Next");

    public static void d(PreviewImage picture, Modifier modifier, Object contentScale, Integer sourceWidth, i70 onHold, x60 onTap, boolean zoomed, boolean fill, Composer composer, int changed, int defaults) {
        or0 node = lr0.a.c(modifier == null ? lr0.a : modifier);
        if (onTap != null) node = node.c(new or0("tap", onTap));
        if (onHold != null) node = node.c(new or0("valueChange", onHold));
        composer.startNode(node).text = "Picture " + picture.bitmap.getWidth() + " × " + picture.bitmap.getHeight();
        composer.p(true);
    }

    public static or0 h(Modifier modifier, long color, Object shape) {
        return lr0.a.c(modifier).c(new or0("background", color));
    }

    public static int P(double value) {
        return (int) Math.round(value);
    }

    static final class IconWord implements m70 {
        final String word;

        IconWord(String word) {
            this.word = word;
        }

        @Override
        public Object h(Object composer, Object changed) {
            qr1.b(word, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 0);
            return lv1.a;
        }
    }
}
