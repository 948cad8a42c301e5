/*
 * Stand-in: the scope whose state reads a node's ruler block makes are observed under, for one
 * ruler; currentNode is the layout node that lays out again when they change.
 */
package unnamed;

public final class RulerReadScope {
    public Object currentNode;
    public final PlaceableNode node;
    public final RulerLine line;

    public RulerReadScope(Object currentNode, PlaceableNode node, RulerLine line) {
        this.currentNode = currentNode;
        this.node = node;
        this.line = line;
    }
}
