/*
 * Stand-in for Compose's lookahead of a coordinator: t the placement scope it places with.
 */
package unnamed;

public final class xn0 {
    public final PlacementScope t;

    public xn0(PlacementScope scope) {
        this.t = scope;
    }
}
