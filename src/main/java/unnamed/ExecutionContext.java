/*
 * Shrunk name of Kotlin's CoroutineContext: the dispatcher, name and job a coroutine runs with.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExecutionContext extends CoroutineContext {
}
