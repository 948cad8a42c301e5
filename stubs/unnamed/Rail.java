/*
 * Stand-in: a navigation rail's content slot: a node with the modifier; nothing is drawn.
 */
package unnamed;

public class Rail {
    public void draw(Object content, Modifier modifier, Composer composer, int changed) {
        Boxes.emptyBox(modifier, composer, changed);
    }
}
