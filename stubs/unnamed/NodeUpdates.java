/*
 * Stand-in: the node setters and spacer under other names; OpenNodeUpdater does the work.
 */
package unnamed;

public final class NodeUpdates {
    public static void set(NodeValueSetter setter, Composer composer, Object value) {
        OpenNodeUpdater.set(setter, composer, value);
    }

    public static void updateKeyHash(Composer composer) {
        OpenNodeUpdater.updateKeyHash(composer);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        OpenNodeUpdater.spacer(composer, modifier);
    }
}
