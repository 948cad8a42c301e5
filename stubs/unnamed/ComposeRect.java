/*
 * Stand-in for Compose's Rect: a box by its left, top, right and bottom edges, in pixels (a focus
 * search's bounds; also the type of EditAdjustments' look field).
 */
package unnamed;

public final class ComposeRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ComposeRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
