/*
 * Shrunk name of kotlinx.coroutines' Dispatchers: a is Default, the pool for work that keeps the
 * processor busy.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcherHolder {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private DefaultDispatcherHolder() {
    }
}
