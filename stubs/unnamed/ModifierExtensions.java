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
        return j5.A(composer);
    }

    public static or0 verticalScroll(Modifier modifier, SnapshotMutableStateImpl state, boolean enabled) {
        return j5.B(modifier, state, enabled);
    }

    /** Tapping runs onClick while enabled is true (bit 0 of defaults: enabled). */
    public static or0 clickable(Modifier modifier, boolean enabled, String label, Function0 onClick, int defaults) {
        boolean on = (defaults & 1) != 0 || enabled;
        return on ? lr0.a.c(modifier).c(new or0("tap", onClick)) : lr0.a.c(modifier);
    }

    public static or0 drawWithContent(Modifier modifier, Function1 draw) {
        return lr0.a.c(modifier).c(new or0("draw", draw));
    }
}
