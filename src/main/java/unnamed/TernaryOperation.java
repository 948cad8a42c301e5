/*
 * Describes a motion over zb values from start to end with a starting velocity. It gives a
 * duration, the value and velocity at any time, and whether the motion is unbounded.
 */
package unnamed;

public interface TernaryOperation {
    default zb endValue(zb start, zb end, zb startVelocity) {
        // The end value is the value sampled at the computed duration.
        return valueAt(durationOf(start, end, startVelocity), start, end, startVelocity);
    }

    boolean isUnbounded();

    long durationOf(zb start, zb end, zb startVelocity);

    zb valueAt(long time, zb start, zb end, zb startVelocity);

    zb velocityAt(long time, zb start, zb end, zb startVelocity);
}
