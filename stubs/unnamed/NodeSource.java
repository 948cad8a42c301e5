/*
 * Stand-in for what gives a layout node to the code that works on it, and whether that node may
 * change.
 */
package unnamed;

public interface NodeSource {
    boolean isMutable();

    LayoutNode2 getNode();
}
