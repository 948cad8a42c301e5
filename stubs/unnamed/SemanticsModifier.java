/*
 * Stand-in for Compose's semantics modifier node: whether it clears or merges the semantics of
 * the nodes below it, and the properties it writes to a receiver.
 */
package unnamed;

public interface SemanticsModifier {
    boolean isClipped();

    boolean isVisible();

    void drawContent(SemanticsReceiver receiver);
}
