/*
 * Stand-in: applies node setters to the node the composer has open, and emits empty nodes.
 */
package unnamed;

public final class OpenNodeUpdater {
    /** Gives the open node the value through the setter. */
    public static void set(NodeValueSetter setter, Composer composer, Object value) {
        setter.set(composer.node(), value);
    }

    /** Gives the open node the key hash of the groups around it. */
    public static void updateKeyHash(Composer composer) {
        composer.node().keyHash = Long.hashCode(composer.compoundKeyHash);
    }

    /** The frame browser's position: "Page 2 of 5", or "Frame 2 of 5 · 0.40 s" with the frame's label. */
    public static String framePosition(boolean pages, int index, int count, String label) {
        return (pages ? "Page " : "Frame ") + (index + 1) + " of " + count + (label.isEmpty() ? "" : " · " + label);
    }

    /** Emits an empty node with the modifier (a spacer). */
    public static void spacer(Composer composer, Modifier modifier) {
        composer.startNode(modifier);
        composer.p(true);
    }

    /** Sends the pending intent; a cancelled one is dropped. */
    public static void sendPendingIntent(android.app.PendingIntent intent) {
        try {
            intent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            // The sender gave up the intent: there is nothing left to start.
        }
    }

    /** The current thread's id. */
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /** The label of margins (or a combined picture's spacing), as the PDF options show it. */
    public static String marginLabel(Margin margin) {
        return (String) new OptionLabels((byte) 9).emit(margin);
    }

    /** The label of a PDF picture quality, as the PDF options show it. */
    public static String qualityLabel(Quality quality) {
        return (String) new OptionLabels((byte) 7).emit(quality);
    }
}
