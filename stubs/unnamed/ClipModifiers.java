/*
 * Stand-in: clipping a modifier's content to a shape, kept as an element.
 */
package unnamed;

public final class ClipModifiers {
    public static ModifierChain clip(Modifier modifier, Object shape) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("clip", shape));
    }
}
