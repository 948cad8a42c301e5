/*
 * Stand-in for Compose's packed layout constraints: the smallest and largest width and height,
 * 16 bits each, in one long (minWidth lowest); 0xFFFF stands for no limit (Integer.MAX_VALUE).
 */
package unnamed;

public final class ConstraintsPacker {
    public static final int INFINITY = Integer.MAX_VALUE;

    /** Constraints from the four sizes; bit i of defaults takes argument i's default (0, none, 0, none). */
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return pack((defaults & 1) != 0 ? 0 : minWidth, (defaults & 2) != 0 ? INFINITY : maxWidth,
            (defaults & 4) != 0 ? 0 : minHeight, (defaults & 8) != 0 ? INFINITY : maxHeight);
    }

    static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }

    static long field(int size) {
        return size >= 0xFFFF ? 0xFFFF : Math.max(size, 0);
    }

    /** Size i (0 minWidth, 1 maxWidth, 2 minHeight, 3 maxHeight) of the constraints. */
    static int part(long constraints, int i) {
        int size = (int) (constraints >>> (16 * i) & 0xFFFF);
        return size == 0xFFFF ? INFINITY : size;
    }
}
