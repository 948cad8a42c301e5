/*
 * The function without arguments (x60) written through get.
 */
package unnamed;

public interface ValueSupplier extends x60 {
    Object get();

    @Override
    default Object a() {
        return get();
    }
}
