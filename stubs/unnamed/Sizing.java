/*
 * Stand-in: size modifiers under other names; SizeModifierFactory makes them.
 */
package unnamed;

public final class Sizing {
    public static final ModifierChain FILL_WIDTH = SizeModifierFactory.FILL_MAX_WIDTH;

    public static ModifierChain width(Modifier modifier, float width) {
        return SizeModifierFactory.width(modifier, width);
    }

    public static ModifierChain height(Modifier modifier, float height) {
        return SizeModifierFactory.height(modifier, height);
    }

    /** At most maxWidth wide (defaults bit 0: no smallest width). */
    public static ModifierChain widthIn(Modifier modifier, float maxWidth, int defaults) {
        return SizeModifierFactory.widthIn(modifier, maxWidth, defaults);
    }
}
