/*
 * The function without arguments (x60) written through invoke.
 */
package unnamed;

public interface Supplier extends x60 {
    @Override
    Object invoke();

    @Override
    default Object a() {
        return invoke();
    }
}
