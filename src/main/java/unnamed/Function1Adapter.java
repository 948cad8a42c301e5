/*
 * Shrunk name of the one-argument function (kotlin Function1): i is its invoke. UnaryFunction and
 * FlowCollector are the same function under other names.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Function1Adapter extends Function1<Object, Object> {
    Object i(Object p0);

    @Override
    default Object invoke(Object p0) {
        return i(p0);
    }
}
