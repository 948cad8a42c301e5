/*
 * Stand-in: the modifier element that ties a lazy layout to its prefetch state.
 */
package unnamed;

public final class PrefetchStateElement extends ModifierChain {
    public PrefetchStateElement(PrefetchState state) {
        super("prefetch", state);
    }
}
