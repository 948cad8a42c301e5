/*
 * Stand-in for Compose's listener of a node's layout: told when the layout changed.
 */
package unnamed;

public interface NodeLayoutChangeListener {
    void onLayoutChanged();
}
