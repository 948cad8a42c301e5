/*
 * Stand-in for Compose's focus target node: a focusable node (FocusableUiNode) with the host view
 * that owns it and its box in the window; the focus targets below it are among its children.
 */
package unnamed;

public class d50 extends FocusableUiNode {
    public ComposeHostView owner;
    public h71 bounds;
}
