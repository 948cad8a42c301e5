/*
 * Stand-in: the layout node's companion, which composables touch before emitting a node.
 */
package unnamed;

public final class NodeCompanion {
    public static final NodeCompanion INSTANCE = new NodeCompanion();
}
