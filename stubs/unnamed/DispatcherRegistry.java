/*
 * Stand-in: kotlinx's default dispatcher.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherRegistry {
    public static final BaseDispatcher DEFAULT = new BaseDispatcher(Dispatchers.getDefault());
}
