/*
 * Stand-in: gives the open node its key hash (ComposeAndDataClassHelpers.setKeyHash).
 */
package unnamed;

public final class KeyHashUpdater {
    public static void setKeyHash(int keyHash, Composer composer, NodeValueSetter setter, Composer same) {
        ComposeAndDataClassHelpers.setKeyHash(keyHash, composer, setter, same);
    }
}
