/*
 * Stand-in for Compose's modifier node element: creates its node, and updates an existing one.
 */
package unnamed;

public abstract class NodeElement {
    public abstract BaseOperator create();

    public abstract void update(BaseOperator node);
}
