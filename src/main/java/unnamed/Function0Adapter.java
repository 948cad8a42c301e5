/*
 * Shrunk name of the function without arguments (kotlin Function0): a is its invoke. ValueSupplier
 * and Supplier are the same function under other names.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Function0Adapter extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
