/*
 * Stand-in: a modifier that hands its node's changes to a listener; kept as an element, as nothing
 * is laid out.
 */
package unnamed;

public final class Modifiers {
    public static Modifier withListener(Modifier modifier, FlowCollector listener) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("listener", listener));
    }
}
