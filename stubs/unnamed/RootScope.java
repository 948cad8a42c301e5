/*
 * Stand-in: the scope with no job that blocking tasks start from (as GlobalScope).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class RootScope implements CoroutineScope {
    public static final RootScope INSTANCE = new RootScope();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
