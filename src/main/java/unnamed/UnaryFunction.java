/*
 * The one-argument function (Function1Adapter) written through invoke.
 */
package unnamed;

public interface UnaryFunction extends Function1Adapter {
    @Override
    Object invoke(Object p0);

    @Override
    default Object i(Object p0) {
        return invoke(p0);
    }
}
