/*
 * Stand-in for Compose's focus target node: a focusable node (FocusableUiNode) with the host view
 * that owns it and its box in the window; the focus targets below it are among its children.
 * P0 asks for the focus (requestFocus): the owner's focus owner takes this node as the active one.
 */
package unnamed;

public class FocusTargetNode extends FocusableUiNode {
    public ComposeHostView owner;
    public ComposeRect bounds;

    public Object P0() {
        if (owner == null) return Boolean.FALSE;
        owner.getFocusOwner().active = this;
        return Boolean.TRUE;
    }
}
