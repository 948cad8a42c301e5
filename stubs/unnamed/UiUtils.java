/*
 * Stand-in: the node setters' steps under other names; eb1 does the work.
 */
package unnamed;

public final class UiUtils {
    public static void update(ro setter, Composer composer, Object value) {
        eb1.q(setter, composer, value);
    }

    public static void finishUpdate(Composer composer) {
        eb1.o(composer);
    }

    /** Sends a remote action's intent. */
    public static void sendIntent(android.app.PendingIntent intent) {
        eb1.p(intent);
    }

    public static void invalidateDraw(TextNode node) {
        node.drawInvalid = true;
    }
}
