/*
 * The Options screen, as the root screen shows it for the Options tool (OptionsScreen.show): a bar with its
 * title and a way back, the settings that ImageEncoder keeps (ExportOptionsLambda, kind 1), which
 * it follows as they change (each change is saved through ImageEncoder.saveSettings), and the
 * About items' dialogs (OptionsScreen.dialog).
 */
package unnamed

import androidx.compose.runtime.RememberObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object OptionsScreen {
    /** A state that takes each value of the flow while it is remembered. */
    class FlowState<T>(val flow: StateFlow<T>, val encoder: ImageEncoder) : RememberObserver {
        val state = SnapshotMutableStateImpl(flow.value)
        var job: Job? = null

        override fun onRemembered() {
            job = encoder.activity.lifecycleScope.launch(Dispatchers.Main.immediate) { flow.collect { state.value = it } }
        }

        override fun onForgotten() {
            job?.cancel()
        }

        override fun onAbandoned() {}
    }

    private fun remember(composer: Composer, make: () -> Any): Any {
        var kept = composer.K()
        if (kept === ComposerImpl.EMPTY) {
            kept = make()
            composer.e0(kept)
        }
        return kept
    }

    private fun text(text: String, composer: Composer) =
        MaterialText.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

    /** The Options screen; onBack leaves it. */
    @JvmStatic
    fun show(encoder: ImageEncoder, onBack: Function0Adapter, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val settings = remember(composer) { FlowState(encoder.settingsFlow, encoder) } as FlowState<Settings>
        @Suppress("UNCHECKED_CAST")
        val privacy = remember(composer) { SnapshotMutableStateImpl(false) } as SnapshotMutableStateImpl<Boolean>
        @Suppress("UNCHECKED_CAST")
        val licences = remember(composer) { SnapshotMutableStateImpl(false) } as SnapshotMutableStateImpl<Boolean>
        // The bar: the way back at the start, then the title, in the bar's colours.
        val colors = TopAppBarColors(0xFFFFFFFFL, 0xFF202020L, 0xFF202020L)
        composer.startNode(ModifierCompanion.INSTANCE)
        ScaffoldContentRenderer(colors, Function2Adapter { c, _ -> MaterializeAndIconButton.iconButton(onBack, null, true, null, null, Function2Adapter { b, _ -> text("Back", b as Composer) }, c as Composer, 0, 0) }, 2).h(composer, 0)
        ScaffoldContentRenderer(colors, Function2Adapter { c, _ -> text("Options", c as Composer) }, 0).h(composer, 0)
        composer.p(true)
        ExportOptionsLambda(encoder, settings.state, privacy, licences).invoke(ContentPadding(0f, 0f, 0f, 0f), composer, 0)
        composer.V(if (privacy.value) 1 else 0)
        if (privacy.value) dialog("Privacy", "The app works on pictures in this device alone; it sends nothing anywhere.", Function0Adapter { privacy.value = false }, composer, 0)
        composer.p(false)
        composer.V(if (licences.value) 1 else 0)
        if (licences.value) dialog("Licences", "Made with Kotlin, kotlinx.coroutines and Jetpack Compose, under the Apache License 2.0.", Function0Adapter { licences.value = false }, composer, 0)
        composer.p(false)
    }

    /** A dialog with a title, a text and a Close button that runs onDismiss. */
    @JvmStatic
    fun dialog(title: String, body: String, onDismiss: Function0Adapter, composer: Composer, changed: Int) {
        composer.startNode(ModifierChain("dialog", onDismiss))
        text(title, composer)
        text(body, composer)
        MaterializeAndIconButton.iconButton(onDismiss, null, true, null, null, Function2Adapter { c, _ -> text("Close", c as Composer) }, composer, 0, 0)
        composer.p(true)
    }

    /** Content over a picture (its loader), inside a node with the modifier. */
    @JvmStatic
    fun pictureContent(loader: PictureLoader, modifier: ModifierChain, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        composer.startNode(modifier)
        content.h(composer, 0)
        composer.p(true)
    }
}
