/*
 * The composition context a view is tagged with, and kotlinx's first() under the name the files
 * call it by.
 */
package unnamed

import android.view.View
import com.picturetools.app.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object ViewUtils {
    fun findCompositionHost(view: View): CompositionHolder? =
        view.getTag(R.id.androidx_compose_ui_view_composition_context) as? CompositionHolder
}

object FlowUtils {
    suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)
}
