/*
 * Shrunk name of the two-argument function (kotlin Function2): h is its invoke. BinaryFunction is
 * the same function under another name.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Function2Adapter extends Function2<Object, Object, Object> {
    Object h(Object p0, Object p1);

    @Override
    default Object invoke(Object p0, Object p1) {
        return h(p0, p1);
    }
}
