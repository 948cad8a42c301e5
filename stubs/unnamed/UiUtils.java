/*
 * Stand-in: the node setters' steps under other names; OpenNodeUpdater does the work.
 */
package unnamed;

public final class UiUtils {
    public static void update(NodeValueSetter setter, Composer composer, Object value) {
        OpenNodeUpdater.set(setter, composer, value);
    }

    public static void finishUpdate(Composer composer) {
        OpenNodeUpdater.updateKeyHash(composer);
    }

    /** Sends a remote action's intent. */
    public static void sendIntent(android.app.PendingIntent intent) {
        OpenNodeUpdater.sendPendingIntent(intent);
    }

    public static void invalidateDraw(TextNode node) {
        node.drawInvalid = true;
    }
}
