/*
 * Carries the saved locals of a suspended TapGestureDetector.g call across suspensions. q records the resumed
 * value and calls TapGestureDetector.g again with this object as the only non-null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends SuspendFunctionFrame {
    public Function1Adapter action;
    public Object sourceA;
    public Object valueA;
    public Object valueB;
    public Object valueC;
    public Object sourceB;
    public Object valueD;
    public Object valueE;
    public Object sourceC;
    public Object valueF;
    public int labelBits;

    public CoroutineContinuation(Continuation session) {
        super(session);
    }

    // Stores the result, flags the resumption and re-enters the suspending function.
    @Override
    public final Object q(Object p0) {
        this.valueF = p0;
        this.labelBits |= Integer.MIN_VALUE;
        return TapGestureDetector.g(null, null, null, null, null, null, this);
    }
}
