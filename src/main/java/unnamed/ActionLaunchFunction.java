/*
 * Builds an AnimationRunScope from the held state, the pager's d() and e() values and the Long argument. It passes
 * that AnimationRunScope to StateAndAnimationFunctions.k with the threshold, pager state, callbacks and next function, then stores it in
 * target.e.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLaunchFunction implements Function1Adapter {
    public final CapturedObjectRef target;
    public final Object state;
    public final AnimationRun pagerState;
    public final AnimationVectorBase scope;
    public final AnimationRunState callbacks;
    public final float threshold;
    public final Function1Adapter next;

    public ActionLaunchFunction(CapturedObjectRef target, Object state, AnimationRun pagerState, AnimationVectorBase scope,
                                AnimationRunState callbacks, float threshold, Function1Adapter next) {
        this.target = target;
        this.state = state;
        this.pagerState = pagerState;
        this.scope = scope;
        this.callbacks = callbacks;
        this.threshold = threshold;
        this.next = next;
    }

    @Override
    public final Object i(Object p0) {
        long j = (Long) p0;
        AnimationRun ps = this.pagerState;
        AnimationRunConverter d = ps.d();
        Object e = ps.e();
        AnimationRunState cb = this.callbacks;
        AnimationRunCancel callback = new AnimationRunCancel(cb, (byte) 2);
        Object state = this.state;
        AnimationVectorBase scope = this.scope;
        // The Long j fills two slots of AnimationRunScope, and d and e are read from pagerState at call time
        // rather than at construction.
        AnimationRunScope loaded = new AnimationRunScope(
                state,
                d,
                scope,
                j,
                e,
                j,
                callback
        );
        StateAndAnimationFunctions.k(loaded, j, threshold, ps, cb, next);
        // target.e is assigned only after StateAndAnimationFunctions.k returns, so a throw there leaves the previous
        // value in place.
        target.e = loaded;
        return Unit.INSTANCE;
    }
}
