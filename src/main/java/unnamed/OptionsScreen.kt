/*
 * The Options screen: shows the settings that ImageEncoder keeps (ExportOptionsLambda, kind 1)
 * and follows them as they change; each change is saved through ImageEncoder.saveSettings.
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
        val state = v01(flow.value)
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
        if (kept === f80.EMPTY) {
            kept = make()
            composer.e0(kept)
        }
        return kept
    }

    @JvmStatic
    fun content(encoder: ImageEncoder, composer: Composer) {
        val settings = remember(composer) { FlowState(encoder.settingsFlow, encoder) } as FlowState<*>
        val privacy = remember(composer) { v01(false) } as v01<*>
        val licences = remember(composer) { v01(false) } as v01<*>
        ExportOptionsLambda(encoder, settings.state, privacy, licences).invoke(ContentPadding(0f, 0f, 0f, 0f), composer, 0)
    }
}
