/*
 * The function without arguments (x60) written through invoke.
 */
package unnamed;

public interface Supplier extends x60 {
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
