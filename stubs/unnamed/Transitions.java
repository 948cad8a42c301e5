/*
 * Stand-in: a box whose content moves to an alignment; a node with the modifier, as nothing is measured.
 */
package unnamed;

public final class Transitions {
    public static void animate(Alignment alignment, Size size, Modifier modifier, Composer composer, int changed) {
        Boxes.emptyBox(modifier, composer, changed);
    }
}
