/*
 * Stand-in: the node setters and spacer under other names; eb1 does the work.
 */
package unnamed;

public final class NodeUpdates {
    public static void set(ro setter, Composer composer, Object value) {
        eb1.q(setter, composer, value);
    }

    public static void updateKeyHash(Composer composer) {
        eb1.o(composer);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        eb1.d(composer, modifier);
    }
}
