/*
 * Stand-in: a kotlinx dispatcher as a context (ContextChain).
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseDispatcher extends ContextChain {
    public BaseDispatcher(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
