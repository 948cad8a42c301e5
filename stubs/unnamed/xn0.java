/*
 * Stand-in for Compose's lookahead of a coordinator: t the placement scope it places with.
 */
package unnamed;

public final class xn0 {
    public final z21 t;

    public xn0(z21 scope) {
        this.t = scope;
    }
}
