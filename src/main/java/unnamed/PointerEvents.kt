/*
 * Compose's pointer-await functions and change properties under the names the gesture code calls
 * them by: a first down, the next event of a pass, the up that ends a press, and a change's pointer
 * key, packed position and pressed state.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange = awaitFirstDown(requireUnconsumed, pass)

suspend fun AwaitPointerEventScope.awaitTap(): PointerInputChange = awaitDown()

suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** The up of every pointer, or null when the press is consumed or leaves the bounds. */
suspend fun AwaitPointerEventScope.awaitUp(pass: PointerEventPass): PointerInputChange? =
    waitForUpOrCancellation(pass)

val PointerInputChange.key: Long get() = id.value

val PointerInputChange.offset: Long get() = position.packedValue

val PointerInputChange.selected: Boolean get() = pressed
