/*
 * Stand-in: a kotlin coroutine context under the names the UI dispatcher's setup uses; it wraps
 * the real context, and get finds an element by a SharedSingleton key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class TaskContext {
    public final CoroutineContext context;

    public TaskContext(CoroutineContext context) {
        this.context = context;
    }

    /** The element under the key, wrapped, or null. */
    public Object get(SharedSingleton key) {
        CoroutineContext.Element element = context.get(key.key);
        return element == null ? null : new TaskContext(element);
    }
}
