/*
 * Stand-in for a row's content scope; weight() is the weight modifier that shares the row's room.
 */
package unnamed;

public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    public static ModifierChain weight() {
        return new ModifierChain("weight", 1.0f);
    }
}
