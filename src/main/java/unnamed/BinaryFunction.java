/*
 * The two-argument function (Function2Adapter) written through invoke.
 */
package unnamed;

public interface BinaryFunction extends Function2Adapter {
    @Override
    Object invoke(Object p0, Object p1);

    @Override
    default Object h(Object p0, Object p1) {
        return invoke(p0, p1);
    }
}
