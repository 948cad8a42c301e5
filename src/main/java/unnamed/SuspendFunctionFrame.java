/*
 * Shrunk name of a suspending function's saved frame (SuspendFrame): q is its invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendFunctionFrame extends SuspendFrame {
    public SuspendFunctionFrame(Continuation completion) {
        super(completion);
    }

    public abstract Object q(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return q(result);
    }
}
