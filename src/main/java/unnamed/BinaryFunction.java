/*
 * The two-argument function (m70) written through invoke.
 */
package unnamed;

public interface BinaryFunction extends m70 {
    @Override
    Object invoke(Object p0, Object p1);

    @Override
    default Object h(Object p0, Object p1) {
        return invoke(p0, p1);
    }
}
