/*
 * The saved frame of AbstractRequestHandler.runSuspending: on resume it records the result, marks
 * the call as resumed and enters runSuspending again. parentContext is the caller's context, that
 * the block's child scope runs in.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class RunSuspendingFrame extends SuspendFrame {
    public final AbstractRequestHandler handler;
    public final CoroutineContext parentContext;
    public Object result;
    public int label;

    public RunSuspendingFrame(AbstractRequestHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
        this.parentContext = completion.getContext();
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return handler.runSuspending(handler.getProcessor(), this);
    }
}
