/*
 * kotlinx.coroutines' builders (BuildersKt) as the screens call them, withContext and launch; the
 * picture-settings screen's icons; the home screen and a list to pick from.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class BuildersAndHomeScreen {
    private BuildersAndHomeScreen() {
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Launches block on scope; a null context adds none. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** The picture-settings screen's icons, each a placeholder word (missing art); SHARE_LABEL and MATCH_HEIGHT_LABEL (the height made to match the width) show ActionBarRenderer's labels 23 and 26. */
    public static final Function2Adapter DETAILS_ICON = icon("Details");
    public static final Function2Adapter SHARE_LABEL = (composer, changed) -> new ActionBarRenderer((byte) 23).f(ComposeIcon.INSTANCE, composer, 0);
    public static final Function2Adapter TURN_LEFT_ICON = icon("Turn left");
    public static final Function2Adapter TURN_RIGHT_ICON = icon("Turn right");
    public static final Function2Adapter MIRROR_HORIZONTAL_ICON = icon("Mirror ↔");
    public static final Function2Adapter MIRROR_VERTICAL_ICON = icon("Mirror ↕");
    public static final Function2Adapter MATCH_HEIGHT_LABEL = (composer, changed) -> new ActionBarRenderer((byte) 26).f(ComposeIcon.INSTANCE, composer, 0);

    static Function2Adapter icon(String word) {
        return (composer, changed) -> {
            MaterialText.text(word, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
            return Unit.INSTANCE;
        };
    }

    /** The home screen as ReportSettingsContent calls it; the root screen draws it. */
    public static void homeScreen(EditorViewModel editor, PictureLoader loader, Composer composer, int changed) {
        RootScreen.of(editor).home(composer);
    }

    /** A list to pick from: each item a button that hands it to onItem, then Close, which runs onDismiss. */
    public static void pickList(java.util.List items, Function1Adapter onItem, Function0Adapter onDismiss, ComposerImpl composer, int changed) {
        composer.startNode(null);
        for (Object item : items) {
            MaterializeAndIconButton.iconButton(() -> onItem.i(item), null, true, null, null, (c, ch) -> {
                MaterialText.text(String.valueOf(item), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 0);
                return Unit.INSTANCE;
            }, composer, 0, 0);
        }
        MaterializeAndIconButton.iconButton(onDismiss, null, true, null, null, ModifierExtras.CLOSE_ICON, composer, 0, 0);
        composer.p(true);
    }

    /** An effect keyed on key (LaunchedEffect): block runs when it first comes in, and again when the key changes. */
    public static void launchedEffect(Function2Adapter block, ComposerImpl composer, Object key) {
        Object kept = composer.K();
        if (kept == ComposerImpl.EMPTY || !java.util.Objects.equals(kept, key)) {
            composer.e0(key);
            block.h(null, null);
        }
    }
}
