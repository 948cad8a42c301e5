/*
 * Resumption frame for SharedState.collect. invokeSuspend stores the incoming result, sets the top
 * bit of labelBits and calls collect again with this frame. It then reports COROUTINE_SUSPENDED to
 * its caller.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation extends SuspendFrame {
    public final SharedState receiver;
    public Object result;
    public int labelBits;
    public SharedState coroutine;
    public StateSlot stateMachine;
    public SuspendAction parentScope;
    public ProgressSource lock;

    public SuspendingContinuation(SharedState receiver, Continuation continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        SharedState.collect(this.receiver, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
