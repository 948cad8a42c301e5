/*
 * Stand-in for a selectable item's scale effect: brings its scale to rest (1).
 */
package unnamed;

import kotlin.Unit;

public final class ScaleEffectLambda implements Function2Adapter {
    public final FloatAnimator animator;
    public final boolean selected;
    public final MotionSpec spec;

    public ScaleEffectLambda(FloatAnimator animator, boolean selected, MotionSpec spec, Object continuation) {
        this.animator = animator;
        this.selected = selected;
        this.spec = spec;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        animator.snapTo(1.0f);
        return Unit.INSTANCE;
    }
}
