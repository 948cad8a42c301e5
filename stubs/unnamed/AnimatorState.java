/*
 * Stand-in: an animated float's current value, as a state.
 */
package unnamed;

public final class AnimatorState {
    public final v01<Float> value;

    public AnimatorState(float value) {
        this.value = new v01<>(value);
    }
}
