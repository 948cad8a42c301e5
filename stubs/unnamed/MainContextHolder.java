/*
 * Stand-in: the context of kotlinx's main dispatcher.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class MainContextHolder {
    public static final TaskContext context = new TaskContext(Dispatchers.getMain());
}
