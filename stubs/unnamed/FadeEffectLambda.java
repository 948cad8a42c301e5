/*
 * Stand-in for a selectable item's fade effect: brings its alpha to rest (1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FadeEffectLambda implements Function2Adapter {
    public final FloatAnimator animator;
    public final boolean selected;
    public final MotionSpec spec;
    public final Function0 onClick;

    public FadeEffectLambda(FloatAnimator animator, boolean selected, MotionSpec spec, Function0 onClick, Object continuation) {
        this.animator = animator;
        this.selected = selected;
        this.spec = spec;
        this.onClick = onClick;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        animator.snapTo(1.0f);
        return Unit.INSTANCE;
    }
}
