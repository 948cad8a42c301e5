/*
 * Counts successive presses for a tap gesture: count grows while each press comes within the
 * double-tap timeout and the touch slop of the last one (lastChange). A mouse press goes to a
 * PressHandler with the count, a touch press to a ClickHandler as a single or multi click.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.platform.ViewConfiguration

class TapTracker(val config: ViewConfiguration) {
    var count = 0
    var lastChange: PointerInputChange? = null
}

fun interface PressHandler {
    fun onPress(event: PointerEvent, clickCount: Int)
}

fun interface ClickHandler {
    fun onClick(event: PointerEvent, clickCount: Int)
}

fun handlePress(handler: PressHandler, tracker: TapTracker, event: PointerEvent) = handler.onPress(event, tracker.count)

fun handleClick(handler: ClickHandler, event: PointerEvent) = handler.onClick(event, 1)

fun handleClicks(handler: ClickHandler, event: PointerEvent, count: Int) = handler.onClick(event, count)

/** Whether every pointer of the event is a mouse, whose presses are handled apart from touches. */
fun isEligible(event: PointerEvent): Boolean = event.changes.all { it.type == PointerType.Mouse }

/** A mouse moves precisely, so its slop is an eighth of a finger's. */
fun touchSlopFor(config: ViewConfiguration, type: PointerType): Float =
    if (type == PointerType.Mouse) config.touchSlop / 8f else config.touchSlop

/** The next event in which every pointer has just gone down. */
suspend fun AwaitPointerEventScope.awaitPressEvent(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent()
    } while (!event.changes.all { it.changedToDownIgnoreConsumed() })
    return event
}
