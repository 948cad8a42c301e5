/*
 * Stand-in for Compose's accessibility delegate of its host view h: onSend hands an event to the
 * view's parent, and Q watches a scroll scope, sending a scroll event each time its position moves.
 */
package unnamed;

public final class ComposeAccessibilityDelegate {
    public final ComposeHostView h;
    public final ViewCallback onSend = new ViewCallback(this, (byte) 0);
    public final ViewCallback Q = new ViewCallback(this, (byte) 1);

    public ComposeAccessibilityDelegate(ComposeHostView h) {
        this.h = h;
    }
}
