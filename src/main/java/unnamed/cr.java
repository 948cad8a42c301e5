/*
 * Shrunk name of a suspending function's saved frame (Continuation2): q is its invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class cr extends Continuation2 {
    public cr(Continuation completion) {
        super(completion);
    }

    public abstract Object q(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return q(result);
    }
}
