/*
 * The function without arguments (Function0Adapter) written through invoke.
 */
package unnamed;

public interface Supplier extends Function0Adapter {
    @Override
    Object invoke();

    /** invoke, as a popup's position update calls it. */
    default Object get() {
        return invoke();
    }

    @Override
    default Object a() {
        return invoke();
    }
}
