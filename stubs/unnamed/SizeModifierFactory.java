/*
 * Stand-in: size modifiers (fill the width or the whole space, height, size, width, width at most);
 * kept as elements and not measured.
 */
package unnamed;

public final class SizeModifierFactory {
    public static final ModifierChain FILL_MAX_WIDTH = new ModifierChain("fillMaxWidth", 1.0f);
    public static final ModifierChain FILL_MAX_SIZE = new ModifierChain("fillMaxSize", 1.0f);

    public static ModifierChain height(Modifier modifier, float height) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("height", height));
    }

    public static ModifierChain size(Modifier modifier, float size) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("size", size));
    }

    public static ModifierChain width(Modifier modifier, float width) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("width", width));
    }

    /** widthIn(max = width); bit 0 of defaults: no smallest width. */
    public static ModifierChain widthIn(Modifier modifier, float width, int defaults) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("maxWidth", width));
    }
}
