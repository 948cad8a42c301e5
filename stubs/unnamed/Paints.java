/*
 * Stand-in: a canvas drawn with a block; a node with nothing drawn.
 */
package unnamed;

public final class Paints {
    public static void draw(Density density, Scope scope, Supplier block, Composer composer, int changed) {
        Boxes.emptyBox(null, composer, changed);
    }
}
