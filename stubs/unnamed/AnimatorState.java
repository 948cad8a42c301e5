/*
 * Stand-in: an animated float's current value, as a state.
 */
package unnamed;

public final class AnimatorState {
    public final SnapshotMutableStateImpl<Float> value;

    public AnimatorState(float value) {
        this.value = new SnapshotMutableStateImpl<>(value);
    }
}
