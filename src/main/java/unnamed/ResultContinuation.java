/*
 * Continuation that records a resumed value and re-enters the owner's suspending T0 call with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends SuspendFunctionFrame {
    public long resultIndex;
    public Object result;
    public int flags;
    public final NestedScrollNode owner;

    public ResultContinuation(NestedScrollNode owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags before re-entering, recording that the call is being resumed.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.T0(0L, this);
    }
}
