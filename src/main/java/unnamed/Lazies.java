/*
 * kotlin's lazy: the value the function makes on the first read, kept for every later one.
 */
package unnamed;

import kotlin.LazyKt;

public final class Lazies {
    private Lazies() {
    }

    public static LazyValue create(Function0Adapter initializer) {
        return new LazyValue(LazyKt.lazy(initializer));
    }
}
