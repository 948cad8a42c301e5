/*
 * Builds pointer-handling blocks for a layout scope. One tracks a pointer's key and offset in a
 * repository across events; the other reports a single tap and consumes its down and up events.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import java.util.ArrayList

// Follows the selected pointer until none is left pressed.
fun pageSyncCoroutine(
 repository: PageRepository
): suspend LayoutScope.() -> Unit = {
    val down = awaitDown()
    repository.key = down.key
    repository.offset = down.offset

    while (true) {
        val changes = awaitEvent(PointerEventPass.Main).changes
        val items = ArrayList<PointerInputChange>(changes.size)

        for (marker in changes) {
            if (marker.selected) {
                items += marker
            }
        }

        // Prefers the pointer already tracked; if it is gone, tracking moves to the last
        // still-selected pointer.
        val selected = items.find { it.key == repository.key }
            ?: items.lastOrNull()

        if (selected != null) {
            repository.key = selected.key
            repository.offset = selected.offset
        }

        // Key -1 marks that no pointer is tracked once every pointer is released.
        if (items.isEmpty()) {
            repository.key = -1L
            break
        }
    }
}

fun tapCoroutine(
 onTap: (Offset) -> Unit
): suspend LayoutScope.() -> Unit = {
    val down = awaitTap()
    down.consume()
    onTap(Offset(down.offset))

    val up = awaitUp(PointerEventPass.Main)
    up?.consume()
}
