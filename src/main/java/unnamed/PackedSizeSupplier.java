/*
 * Supplies a value packed into a long, such as a size with its width and height float bits in the
 * high and low 32 bits.
 */
package unnamed;

public interface PackedSizeSupplier {
    long a();
}
