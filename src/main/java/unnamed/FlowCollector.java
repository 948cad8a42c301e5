/*
 * The one-argument function (Function1Adapter) written through emit: each value handed to it.
 */
package unnamed;

public interface FlowCollector extends Function1Adapter {
    Object emit(Object value);

    @Override
    default Object i(Object p0) {
        return emit(p0);
    }
}
