/*
 * The one-argument function (i70) written through emit: each value handed to it.
 */
package unnamed;

public interface FlowCollector extends i70 {
    Object emit(Object value);

    @Override
    default Object i(Object p0) {
        return emit(p0);
    }
}
