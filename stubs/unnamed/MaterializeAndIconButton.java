/*
 * Stand-in: modifier materializing, the icon button, and whether a lookahead pass begins at a
 * layout node.
 */
package unnamed;

public final class MaterializeAndIconButton {
    /** Replaces each "composed" element by what its factory makes in this composition. */
    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        ModifierChain result = ModifierCompanion.INSTANCE;
        for (Modifier element : ModifierCompanion.INSTANCE.c(modifier).elements()) {
            if (element instanceof ModifierChain && "composed".equals(((ModifierChain) element).kind)) {
                result = result.c((Modifier) ((Function3Adapter) ((ModifierChain) element).value).f(ModifierCompanion.INSTANCE, composer, 0));
            } else {
                result = result.c(element);
            }
        }
        return result;
    }

    /** A button (role Button) holding the content; tapping it runs onClick while it is enabled. */
    public static void iconButton(Function0Adapter onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Function2Adapter content, Composer composer, int changed, int defaults) {
        ModifierChain base = SemanticsModifiers.semantics(modifier == null ? ModifierCompanion.INSTANCE : modifier, false, new SwitchFunction((byte) 21));
        // Bit 2 of defaults: enabled not given, so it is true.
        composer.startNode(enabled || (defaults & 4) != 0 ? base.c(new ModifierChain("tap", onClick)) : base);
        content.h(composer, 0);
        composer.p(true);
    }

    /** kotlin's listOf. */
    public static java.util.List listOf(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    /** kotlin's mutableListOf. */
    public static java.util.ArrayList mutableListOf(Object[] items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    /** Whether a lookahead pass begins at the node. */
    public static boolean startsLookahead(PlacementLayoutNode node) {
        return node.lookaheadRoot;
    }

    /** The change bits a composable hands on to the one it forwards to: each "changed" bit becomes "same". */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & 0x12492492;
        int highBits = flags & 0x24924924;
        return (flags & ~(0x12492492 | 0x24924924)) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }

    /** The host view that owns a focus target (Compose's requireOwner). */
    public static ComposeHostView requireOwner(FocusTargetNode node) {
        return node.owner;
    }
}
