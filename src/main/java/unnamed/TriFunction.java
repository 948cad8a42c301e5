/*
 * The three-argument function (Function3Adapter) written through invoke.
 */
package unnamed;

public interface TriFunction extends Function3Adapter {
    @Override
    Object invoke(Object p0, Object p1, Object p2);

    @Override
    default Object f(Object p0, Object p1, Object p2) {
        return invoke(p0, p1, p2);
    }
}
