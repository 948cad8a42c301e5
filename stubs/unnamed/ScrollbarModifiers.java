/*
 * Stand-in: the scrollable modifier. While enabled, its node takes a scroll ("scroll", a delta in
 * pixels along the orientation), reversed when asked, and hands it to the state; nothing is drawn.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.jvm.functions.Function1;

public final class ScrollbarModifiers {
    public static UiModifier scrollbar(ScrollAdapter state, Orientation orientation, boolean enabled, boolean reverseDirection, ModelValue source) {
        Function1<Float, Float> scroll = delta -> state.dispatchRawDelta(reverseDirection ? -delta : delta);
        return enabled ? new ModifierChain("scroll", scroll) : ModifierCompanion.INSTANCE;
    }
}
