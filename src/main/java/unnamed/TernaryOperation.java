/*
 * Describes a motion over AnimationVectorBase values from start to end with a starting velocity. It gives a
 * duration, the value and velocity at any time, and whether the motion is unbounded.
 */
package unnamed;

public interface TernaryOperation {
    default AnimationVectorBase endValue(AnimationVectorBase start, AnimationVectorBase end, AnimationVectorBase startVelocity) {
        // The end value is the value sampled at the computed duration.
        return valueAt(durationOf(start, end, startVelocity), start, end, startVelocity);
    }

    boolean isUnbounded();

    long durationOf(AnimationVectorBase start, AnimationVectorBase end, AnimationVectorBase startVelocity);

    AnimationVectorBase valueAt(long time, AnimationVectorBase start, AnimationVectorBase end, AnimationVectorBase startVelocity);

    AnimationVectorBase velocityAt(long time, AnimationVectorBase start, AnimationVectorBase end, AnimationVectorBase startVelocity);
}
