/*
 * Stand-in for Compose's placement scope: place puts a measured child at a packed offset.
 */
package unnamed;

public class PlacementContext {
    public static void place(PlacementContext context, MeasuredItem item, long offset) {
        item.position = offset;
    }
}
