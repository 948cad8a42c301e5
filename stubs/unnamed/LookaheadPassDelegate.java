/*
 * Stand-in for Compose's lookahead pass of a layout node: v0 marks it as not placed.
 */
package unnamed;

public final class LookaheadPassDelegate {
    public boolean placed = true;

    public void v0(boolean inLookahead) {
        placed = false;
    }
}
