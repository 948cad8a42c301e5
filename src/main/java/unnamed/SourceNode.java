/*
 * The function a LazyHolder makes its value with (Function0Adapter written through get).
 */
package unnamed;

public interface SourceNode extends ValueSupplier {
}
