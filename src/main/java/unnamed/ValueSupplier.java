/*
 * The function without arguments (Function0Adapter) written through get.
 */
package unnamed;

public interface ValueSupplier extends Function0Adapter {
    Object get();

    @Override
    default Object a() {
        return get();
    }
}
