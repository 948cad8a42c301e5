/*
 * Stand-in: the context a new coroutine of the scope gets (kotlinx's newCoroutineContext).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;

public final class ContextFolding {
    public static ContextChain newContext(RootScope scope, CoroutineContext context, boolean newScope) {
        return new ContextChain(CoroutineContextKt.newCoroutineContext(scope, context));
    }

    public static ContextChain newContext(RootScope scope, TaskContext context, boolean newScope) {
        return newContext(scope, context.context, newScope);
    }
}
