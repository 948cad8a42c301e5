/*
 * Stand-in: Compose's mutableStateOf under its shrunk name; r makes the state stand-in v01. k plays
 * one frame of a running animation.
 */
package unnamed;

public final class na1 {
    private na1() {
    }

    public static <T> v01<T> r(T value) {
        return new v01<>(value);
    }

    /**
     * One frame of a run: the time since its start, divided by the duration scale (a zero scale
     * jumps to the end), gives the scope its value and velocity; the last frame ends the run. The
     * state takes them, then block sees the scope.
     */
    public static void k(qb scope, long frameNanos, float durationScale, nb animation, ub state, i70 block) {
        androidx.compose.animation.core.Animation<Object, androidx.compose.animation.core.AnimationVector> served = animation.animation;
        long playTime = durationScale == 0f ? served.getDurationNanos() : (long) ((frameNanos - scope.startTimeNanos) / durationScale);
        scope.lastFrameTimeNanos = frameNanos;
        scope.value = served.getValueFromNanos(playTime);
        scope.velocityVector = served.getVelocityVectorFromNanos(playTime);
        if (served.isFinishedFromNanos(playTime)) {
            scope.finishedTimeNanos = frameNanos;
            scope.isRunning = false;
        }
        state.f.setValue(scope.value);
        state.velocityVector = scope.velocityVector;
        state.lastFrameTimeNanos = frameNanos;
        state.finishedTimeNanos = scope.finishedTimeNanos;
        state.isRunning = scope.isRunning;
        block.i(scope);
    }
}
