/*
 * Stand-in: the state of a subcompose layout, with its slot reuse policy.
 */
package unnamed;

public final class SubcomposeState {
    public final SlotReusePolicy policy;

    public SubcomposeState(SlotReusePolicy policy) {
        this.policy = policy;
    }

    private SubcompositionState state;

    /** The subcomposition over a root node of its own, made when first asked for. */
    public SubcompositionState getState() {
        if (state == null) state = new SubcompositionState(new LayoutNode());
        return state;
    }
}
