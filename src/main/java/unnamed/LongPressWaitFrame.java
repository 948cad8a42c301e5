/*
 * The long-press wait's frame: records a resumed value and re-enters the wait (FramesScreenAndFocusSearch.awaitLongPressOrCancellation)
 * with a null scope, pointer 0 and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LongPressWaitFrame extends SuspendFunctionFrame {
    public LongPressFoundRef longPress;
    public CapturedObjectRef currentDown;
    public LongPressFirstDown firstDown;
    public Object result;
    public int flags;

    public LongPressWaitFrame(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags before re-entering, recording that the call is a resumption.
        this.flags |= Integer.MIN_VALUE;
        return FramesScreenAndFocusSearch.awaitLongPressOrCancellation(null, 0L, this);
    }
}
