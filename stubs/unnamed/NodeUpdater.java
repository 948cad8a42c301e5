/*
 * Stand-in: the node setters' steps under other names; eb1 does the work.
 */
package unnamed;

public final class NodeUpdater {
    public static void set(ro setter, Composer composer, Object value) {
        eb1.q(setter, composer, value);
    }

    public static void finishKeyHash(Composer composer) {
        eb1.o(composer);
    }
}
