/*
 * Stand-in: a scroll step that runs the function the state holds now (kind 6), so a remembered
 * scrollable state reaches the step of the latest pass.
 */
package unnamed;

public final class StateLambda implements UnaryFunction {
    final MutableStateHolder holder;

    public StateLambda(MutableStateHolder holder, byte kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object delta) {
        return ((UnaryFunction) ((SnapshotMutableStateImpl) holder).getValue()).invoke(delta);
    }
}
