/*
 * The one-argument function (i70) written through invoke.
 */
package unnamed;

public interface UnaryFunction extends i70 {
    @Override
    Object invoke(Object p0);

    @Override
    default Object i(Object p0) {
        return invoke(p0);
    }
}
