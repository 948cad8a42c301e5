/*
 * Stand-in: a decoration slot: a node with the modifier; nothing is drawn.
 */
package unnamed;

public class Stage {
    public void draw(Object content, Modifier modifier, Composer composer, int changed) {
        Boxes.emptyBox(modifier, composer, changed);
    }
}
