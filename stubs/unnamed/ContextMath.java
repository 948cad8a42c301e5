/*
 * Stand-in: adds coroutine contexts (kotlin's plus).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextMath {
    public static CoroutineContext plus(TaskContext context, Object other) {
        return context.context.plus(other instanceof TaskContext ? ((TaskContext) other).context : (CoroutineContext) other);
    }
}
