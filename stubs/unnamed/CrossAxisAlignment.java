/*
 * Stand-in: remembered composable lambdas and provided locals; as an instance, a cross-axis
 * alignment, whose o gives a child's offset. startInputSession and endInputSession start and end a text
 * field's input session.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Pair;

public abstract class CrossAxisAlignment {
    /** The child's offset across the axis, from its size, the space and the direction. */
    public abstract int o(int size, int space, LayoutDirection layoutDirection);

    /** The composable lambda kept at this position, given the latest body. */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object body, Composer composer) {
        Object kept = composer.K();
        if (kept == ComposerImpl.EMPTY) {
            kept = new ComposableLambdaImpl(key, body);
            composer.e0(kept);
        }
        ((ComposableLambdaImpl) kept).body = body;
        return (ComposableLambdaImpl) kept;
    }

    /** Runs the content with the local given the value. */
    public static void compositionLocalProvider(Pair<CompositionLocal, Object> provided, Function2Adapter content, Composer composer, int changed) {
        composer.provide(composer.l().plus(provided.getFirst(), provided.getSecond()));
        content.h(composer, (changed >> 3) & 0xE);
        composer.p(false);
    }

    /** Starts the field's input session on the service, editing value with the options. */
    public static void startInputSession(TextInputService service, LegacyTextFieldState state, TextFieldValueWrapper value, ImeOptions options, OffsetMapping mapping) {
        state.inputSession = service.startInput(value, options);
    }

    /** Ends the field's input session, if it has one. */
    public static void endInputSession(LegacyTextFieldState state) {
        if (state.inputSession != null) {
            state.inputSession.service.stopInput(state.inputSession);
        }
        state.inputSession = null;
    }

    /** Content shown with a text field's state (its value kept with the node). */
    public static void textFieldContent(Modifier modifier, TextFieldSelectionManager state, ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startNode(ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier).c(new ModifierChain("text", state.value)));
        content.h(composer, 0);
        composer.p(true);
    }
}
