/*
 * kotlin's Lazy under the name LazyHolder keeps: a value made on its first read, then kept.
 */
package unnamed;

import kotlin.Lazy;

public final class LazyValue {
    final Lazy<Object> lazy;

    LazyValue(Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
