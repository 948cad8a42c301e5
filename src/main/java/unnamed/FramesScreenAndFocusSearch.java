/*
 * The frames browser as ReportSettingsContent calls it; the root screen draws it.
 * oneDimensionalFocusSearch is Compose's focus search among a root's children;
 * awaitLongPressOrCancellation is Compose's long-press wait
 * (LongPressWait.kt).
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class FramesScreenAndFocusSearch {
    private FramesScreenAndFocusSearch() {
    }

    public static void framesScreen(EditorViewModel editor, Counter session, PictureLoader loader, Composer composer, int changed) {
        RootScreen.of(editor).frames(session, composer);
    }

    /**
     * The focus target among root's children just after (direction 1, Next) or before (2,
     * Previous) the focused one, in their order, handed to onFound, whose answer it returns; with
     * none there it returns false. From a child that is not among them, Next finds the first and
     * Previous the last.
     */
    public static boolean oneDimensionalFocusSearch(FocusTargetNode root, FocusTargetNode focused, int direction, FocusFoundCallback onFound) {
        ArrayList<FocusTargetNode> targets = new ArrayList<>();
        for (UiNode child : root.getChildren()) {
            if (child instanceof FocusTargetNode) {
                targets.add((FocusTargetNode) child);
            }
        }
        int at = targets.indexOf(focused);
        int next = direction == 2 ? (at < 0 ? targets.size() : at) - 1 : at + 1;
        return next >= 0 && next < targets.size() && (Boolean) onFound.i(targets.get(next));
    }

    public static Object awaitLongPressOrCancellation(AwaitPointerEventScope scope, long pointerId, Continuation continuation) {
        return LongPressWaitKt.awaitLongPressOrCancellation(scope, pointerId, continuation);
    }
}
