/*
 * Stand-in for Compose's popup window view (PopupLayout) showing a tooltip: updatePosition puts its
 * content centred over the anchor's box in the window, or under the box when there is no room
 * above, and within the window's width. Nothing is drawn; popupX and popupY say where it is.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

open class Popup(context: Context) : View(context) {
    var anchor: ComposeRect? = null
    var contentSize: IntSize? = null
    var popupX = 0
    var popupY = 0

    fun updateAnchor(bounds: ComposeRect) {
        anchor = bounds
        updatePosition()
    }

    /** The content's measured size (a boxed IntSize). */
    fun setPopupContentSize_fhxjrPA(size: Any) {
        contentSize = size as IntSize
    }

    fun updatePosition() {
        val box = anchor ?: return
        val size = contentSize ?: return
        val windowWidth = resources.displayMetrics.widthPixels
        popupX = ((box.left + box.right - size.width) / 2).roundToInt().coerceIn(0, maxOf(0, windowWidth - size.width))
        val above = (box.top - size.height).roundToInt()
        popupY = if (above >= 0) above else box.bottom.roundToInt()
    }
}
