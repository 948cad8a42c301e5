/*
 * Shrunk name of the three-argument function (kotlin Function3): f is its invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface Function3Adapter extends Function3<Object, Object, Object, Object> {
    Object f(Object p0, Object p1, Object p2);

    @Override
    default Object invoke(Object p0, Object p1, Object p2) {
        return f(p0, p1, p2);
    }
}
