/*
 * Clears a view's composition context tag after its host reaches SHUT_DOWN; finally also clears it
 * when the wait throws or is cancelled.
 */
package unnamed

import android.view.View
import com.picturetools.app.R

/**
 * Waits until [host] has shut down, then clears the view's composition context
 * tag if it still points at [host]. The tag is also cleared when the wait fails.
 */
internal suspend fun clearCompositionContextAfterShutdown(host: CompositionHolder, view: View) {
    try {
        FlowUtils.firstMatching(host.states) { it == HostState.SHUT_DOWN }
    } finally {
        // The identity check leaves the tag alone if another host is found on the view.
        if (ViewUtils.findCompositionHost(view) === host) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
