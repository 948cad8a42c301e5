/*
 * Stand-in: gives the open node its key hash (ComposeAndDataClassHelpers.q).
 */
package unnamed;

public final class KeyHashUpdater {
    public static void setKeyHash(int keyHash, Composer composer, NodeValueSetter setter, Composer same) {
        ComposeAndDataClassHelpers.q(keyHash, composer, setter, same);
    }
}
