/*
 * Stand-in: makes a fresh node for the composer's k (createNode).
 */
package unnamed;

public interface LayoutNodeFactory {
    LayoutNode create();
}
