/*
 * Stand-in for Compose UI's modifier node: the base of the nodes that modifier elements create,
 * attached while it is part of a layout node's chain.
 */
package unnamed;

public abstract class BaseOperator implements NodeHandle {
    public boolean isAttached;

    @Override
    public boolean isAttached() {
        return isAttached;
    }
}
