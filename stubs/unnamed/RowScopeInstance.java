/*
 * Stand-in for a row's content scope; a() is the weight modifier that shares the row's room.
 */
package unnamed;

public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    public static or0 a() {
        return new or0("weight", 1.0f);
    }
}
