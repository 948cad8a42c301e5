/*
 * Stand-in: an animated float; it goes to its target at once.
 */
package unnamed;

public final class FloatAnimator {
    public final AnimatorState state;

    public FloatAnimator(float value) {
        this.state = new AnimatorState(value);
    }

    public void snapTo(float target) {
        state.value.setValue(target);
    }
}
