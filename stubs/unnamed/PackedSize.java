/*
 * Stand-in for Compose's int size: width in the high 32 bits, height in the low 32.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }
}
