/*
 * The function a LazyHolder makes its value with (x60 written through get).
 */
package unnamed;

public interface SourceNode extends ValueSupplier {
}
