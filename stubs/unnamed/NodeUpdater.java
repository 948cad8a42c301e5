/*
 * Stand-in: the node setters' steps under other names; OpenNodeUpdater does the work.
 */
package unnamed;

public final class NodeUpdater {
    public static void set(NodeValueSetter setter, Composer composer, Object value) {
        OpenNodeUpdater.set(setter, composer, value);
    }

    public static void finishKeyHash(Composer composer) {
        OpenNodeUpdater.updateKeyHash(composer);
    }
}
