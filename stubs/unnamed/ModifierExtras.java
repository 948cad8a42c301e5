/*
 * Stand-in: vertical scrolling (its state remembered in the composition) and the fill-width
 * modifier; kept as elements.
 */
package unnamed;

public final class ModifierExtras {
    /** The rectangle shape. */
    public static final Object RECTANGLE_SHAPE = "rectangle";

    /** Places the content at the alignment in its box. */
    public static ModifierChain align(Object alignment) {
        return new ModifierChain("align", alignment);
    }

    /** The scroll position, remembered where it is asked for. */
    public static SnapshotMutableStateImpl<Integer> rememberScrollState(Composer composer) {
        Object kept = composer.K();
        if (kept == ComposerImpl.EMPTY) {
            kept = new SnapshotMutableStateImpl<>(0);
            composer.e0(kept);
        }
        return (SnapshotMutableStateImpl<Integer>) kept;
    }

    public static ModifierChain verticalScroll(Modifier modifier, Object state, boolean enabled) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("verticalScroll", state));
    }

    /** Drawing with a cache (drawWithCache): the block draws on the scope it is given, kept as a draw element. */
    public static ModifierChain drawWithCache(Modifier modifier, Function1Adapter block) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("draw", block));
    }

    public static ModifierChain fillMaxWidth(Modifier modifier) {
        return ModifierCompanion.INSTANCE.c(modifier).c(SizeModifierFactory.FILL_MAX_WIDTH);
    }

    /** The close icon's content (a placeholder word, missing art). */
    public static final Function2Adapter CLOSE_ICON = BuildersAndHomeScreen.icon("Close");
    /** The share button's content: the share icon. */
    public static final Function2Adapter SHARE_BUTTON_CONTENT = BuildersAndHomeScreen.SHARE_LABEL;

    /** A graphics layer whose block is run with the layer (graphicsLayer). */
    public static ModifierChain graphicsLayer(Modifier modifier, Function1Adapter block) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("graphicsLayer", block));
    }
}
