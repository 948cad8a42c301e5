/*
 * Stand-in for Compose's packed colour value: equal is its equality on the packed longs.
 */
package unnamed;

public final class PackedColorEquality {
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
