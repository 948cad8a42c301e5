/*
 * The child scope that a block runs in, finishing by resuming frame (kotlinx's ScopeCoroutine, as
 * coroutineScope makes it).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ScopedCoroutine extends ScopeCoroutine<Object> {
    public ScopedCoroutine(Continuation frame, CoroutineContext context) {
        super(context, frame);
    }
}
