/*
 * Stand-in: scrolling, tapping and drawing modifiers. A tap element keeps its action, which the
 * node runs when tapped; scrolling and drawing are kept as elements and not done.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModifierExtensions {
    /** The scroll position (in pixels) kept at this position of the composition. */
    public static SnapshotMutableStateImpl rememberScrollState(Composer composer) {
        return ModifierExtras.rememberScrollState(composer);
    }

    public static ModifierChain verticalScroll(Modifier modifier, SnapshotMutableStateImpl state, boolean enabled) {
        return ModifierExtras.verticalScroll(modifier, state, enabled);
    }

    /** Tapping runs onClick while enabled is true (bit 0 of defaults: enabled). */
    public static ModifierChain clickable(Modifier modifier, boolean enabled, String label, Function0 onClick, int defaults) {
        boolean on = (defaults & 1) != 0 || enabled;
        return on ? ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("tap", onClick)) : ModifierCompanion.INSTANCE.c(modifier);
    }

    public static ModifierChain drawWithContent(Modifier modifier, Function1 draw) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("draw", draw));
    }
}
