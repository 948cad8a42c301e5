/*
 * Stand-in: a size packed in one long (width's float bits high, height's low); the unspecified
 * size is 0x7FC000007FC00000 (both NaN).
 */
package unnamed;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean isEmpty(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32)) <= 0 || Float.intBitsToFloat((int) packed) <= 0;
    }
}
