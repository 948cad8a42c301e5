/*
 * Stand-in for Compose's layout node helpers: requireOwner is the node's owner, which it needs.
 */
package unnamed;

public final class LayoutNodeOwnerLookup {
    public static ComposeHostView requireOwner(PlacementLayoutNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return node.owner;
    }
}
