/*
 * Stand-in for a Compose UI modifier node as other code holds it: whether it is attached.
 */
package unnamed;

public interface NodeHandle {
    boolean isAttached();
}
