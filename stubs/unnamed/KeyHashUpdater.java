/*
 * Stand-in: gives the open node its key hash (z3.q).
 */
package unnamed;

public final class KeyHashUpdater {
    public static void setKeyHash(int keyHash, Composer composer, NodeValueSetter setter, Composer same) {
        z3.q(keyHash, composer, setter, same);
    }
}
