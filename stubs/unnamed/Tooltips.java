/*
 * Stand-in: a tooltip's box: a node with the modifier; nothing is drawn.
 */
package unnamed;

public final class Tooltips {
    public static void show(Object anchor, int kind, Insets insets, Modifier modifier, Composer composer, int changed) {
        Boxes.emptyBox(modifier, composer, changed);
    }
}
