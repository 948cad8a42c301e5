/*
 * Stand-in: keys of coroutine context elements (INTERCEPTOR_KEY finds the dispatcher) and a
 * default marker.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class SharedSingleton {
    public static final SharedSingleton INTERCEPTOR_KEY = new SharedSingleton(ContinuationInterceptor.Key);
    public static final SharedSingleton DEFAULT_INSTANCE = new SharedSingleton(null);

    public final CoroutineContext.Key<?> key;

    SharedSingleton(CoroutineContext.Key<?> key) {
        this.key = key;
    }
}
