/*
 * Stand-in for Compose's placement scope: place puts a measured child at a packed offset, placeAt
 * at x and y.
 */
package unnamed;

public class PlacementContext {
    public static void place(PlacementContext context, MeasuredItem item, long offset) {
        item.position = offset;
    }

    public static void placeAt(PlacementContext context, MeasuredItem item, int x, int y) {
        place(context, item, (long) x << 32 | y & 0xffffffffL);
    }
}
