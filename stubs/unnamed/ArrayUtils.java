/*
 * Stand-in for the standard library's array helpers that the files call.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayUtils {
    public static void fillLong(long[] array, long value) {
        Arrays.fill(array, value);
    }

    public static void clearRange(Object[] array, int from, int to) {
        Arrays.fill(array, from, to, null);
    }

    /** Index of the last word, where a hash table keeps its copy of the first control group. */
    public static int mirrorIndex(long[] array) {
        return array.length - 1;
    }

    /** Copies all of source into target from offset on; defaults names which of the later arguments were left out. */
    public static byte[] copyBytes(byte[] source, byte[] target, int offset, int defaults) {
        System.arraycopy(source, 0, target, offset, source.length);
        return target;
    }

    public static byte[] copyOfRange(int from, int to, byte[] bytes) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    public static double mean(int[] values) {
        return kotlin.collections.ArraysKt.average(values);
    }
}
