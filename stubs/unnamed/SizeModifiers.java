/*
 * Stand-in: size modifiers under other names; SizeModifierFactory makes them.
 */
package unnamed;

public final class SizeModifiers {
    public static final ModifierChain FILL_MAX_SIZE = SizeModifierFactory.FILL_MAX_SIZE;

    public static ModifierChain widthInDefault(Modifier modifier, float maxWidth, int defaults) {
        return SizeModifierFactory.widthIn(modifier, maxWidth, defaults);
    }
}
