/*
 * Stand-in for Compose's int offset helpers: equal compares two packed values, plus adds two offsets (x in
 * the high 32 bits, y in the low 32).
 */
package unnamed;

public final class IntOffsetOps {
    public static boolean equal(long first, long second) {
        return first == second;
    }

    public static long plus(long first, long second) {
        long x = (int) (first >> 32) + (int) (second >> 32);
        long y = (int) first + (int) second;
        return x << 32 | (y & 0xffffffffL);
    }
}
