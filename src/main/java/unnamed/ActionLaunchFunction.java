/*
 * Builds a qb from the held state, the pager's d() and e() values and the Long argument. It passes
 * that qb to na1.k with the threshold, pager state, callbacks and next function, then stores it in
 * target.e.
 */
package unnamed;

public final class ActionLaunchFunction implements i70 {
    public final CapturedObjectRef target;
    public final Object state;
    public final nb pagerState;
    public final AnimationVectorBase scope;
    public final ub callbacks;
    public final float threshold;
    public final i70 next;

    public ActionLaunchFunction(CapturedObjectRef target, Object state, nb pagerState, AnimationVectorBase scope,
                                ub callbacks, float threshold, i70 next) {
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
        nb ps = this.pagerState;
        su1 d = ps.d();
        Object e = ps.e();
        ub cb = this.callbacks;
        ef1 callback = new ef1(cb, (byte) 2);
        Object state = this.state;
        AnimationVectorBase scope = this.scope;
        // The Long j fills two slots of qb, and d and e are read from pagerState at call time
        // rather than at construction.
        qb loaded = new qb(
                state,
                d,
                scope,
                j,
                e,
                j,
                callback
        );
        na1.k(loaded, j, threshold, ps, cb, next);
        // target.e is assigned only after na1.k returns, so a throw there leaves the previous
        // value in place.
        target.e = loaded;
        return lv1.a;
    }
}
