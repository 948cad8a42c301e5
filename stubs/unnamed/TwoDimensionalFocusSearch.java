/*
 * Stand-in for Compose's two-dimensional focus search: search looks among the focus targets of a
 * root's children for the nearest one (centre to centre) whose box lies wholly left of (direction
 * 3), right of (4), above (5) or below (6) the focused box, and hands it to onFound, whose answer
 * it returns; with none there it returns false.
 */
package unnamed;

public final class TwoDimensionalFocusSearch {
    private TwoDimensionalFocusSearch() {
    }

    public static boolean search(int direction, FocusFoundCallback onFound, FocusTargetNode root, ComposeRect focused) {
        FocusTargetNode nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (UiNode child : root.getChildren()) {
            ComposeRect box = child instanceof FocusTargetNode ? ((FocusTargetNode) child).bounds : null;
            if (box == null) {
                continue;
            }
            boolean beyond = direction == 3 ? box.right <= focused.left
                    : direction == 4 ? box.left >= focused.right
                    : direction == 5 ? box.bottom <= focused.top
                    : box.top >= focused.bottom;
            float dx = (box.left + box.right - focused.left - focused.right) / 2;
            float dy = (box.top + box.bottom - focused.top - focused.bottom) / 2;
            if (beyond && dx * dx + dy * dy < nearestDistance) {
                nearest = (FocusTargetNode) child;
                nearestDistance = dx * dx + dy * dy;
            }
        }
        return nearest != null && (Boolean) onFound.i(nearest);
    }
}
