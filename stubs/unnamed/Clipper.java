/*
 * Stand-in: a box clipped to a shape: a node with the modifier; nothing is drawn.
 */
package unnamed;

public final class Clipper {
    public static void clip(Outline outline, Size size, Modifier modifier, Composer composer, int changed) {
        Boxes.emptyBox(modifier, composer, changed);
    }
}
