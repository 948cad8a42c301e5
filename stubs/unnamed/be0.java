/*
 * Stand-in for Compose's int offset helpers: a compares two packed values.
 */
package unnamed;

public final class be0 {
    public static boolean a(long first, long second) {
        return first == second;
    }
}
