/*
 * Resumption point for CoroutineOwner.await. q saves the result, sets the sign bit of bits, then
 * calls await again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends SuspendFunctionFrame {
    public final CoroutineOwner owner;
    public Object result;
    public int bits;

    public AwaitContinuation(CoroutineOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.bits |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
