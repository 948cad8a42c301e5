/*
 * Stand-in: a coroutine context (TaskContext) that more can be added to.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ContextChain extends TaskContext {
    public ContextChain(CoroutineContext context) {
        super(context);
    }

    public ContextChain plus(TaskContext other) {
        return new ContextChain(context.plus(other.context));
    }
}
