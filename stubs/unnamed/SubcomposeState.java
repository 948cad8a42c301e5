/*
 * Stand-in: the state of a subcompose layout, with its slot reuse policy.
 */
package unnamed;

public final class SubcomposeState {
    public final SlotReusePolicy policy;

    public SubcomposeState(SlotReusePolicy policy) {
        this.policy = policy;
    }
}
