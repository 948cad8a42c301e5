/*
 * Stand-in for Compose's lookahead of a coordinator: t the placement scope it places with.
 */
package unnamed;

public final class LookaheadDelegate {
    public final PlacementScope t;

    public LookaheadDelegate(PlacementScope scope) {
        this.t = scope;
    }
}
