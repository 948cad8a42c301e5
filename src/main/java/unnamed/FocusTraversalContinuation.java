/*
 * Continuation that records a resumed value and re-enters FramesScreenAndFocusSearch.h with a null argument, 0L and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FocusTraversalContinuation extends SuspendFunctionFrame {
    public LongPressFoundRef focusState;
    public CapturedObjectRef nodeState;
    public LongPressFirstDown owner;
    public Object result;
    public int flags;

    public FocusTraversalContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags before re-entering, recording that the call is a resumption.
        this.flags |= Integer.MIN_VALUE;
        return FramesScreenAndFocusSearch.h(null, 0L, this);
    }
}
