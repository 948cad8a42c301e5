/*
 * Compose's pointer-await functions, change properties and offset math under the names the gesture
 * code calls them by: a first down, the next event of a pass, the up that ends a press, a wait with
 * a timeout, a change's pointer key, packed position and pressed state, and packed offsets.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.Continuation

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

/** awaitPointerEvent in continuation-passing form, as the blocks written out as state machines call it. */
@Suppress("UNCHECKED_CAST")
fun AwaitPointerEventScope.awaitPointerEvent(pass: PointerEventPass, continuation: Continuation<Any?>): Any? =
    (AwaitPointerEventScope::awaitPointerEvent as (AwaitPointerEventScope, PointerEventPass, Continuation<Any?>) -> Any?)(
        this, pass, continuation)

suspend fun AwaitPointerEventScope.awaitMode(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** block's value, or null when it is still waiting after timeMillis. */
@Suppress("UNCHECKED_CAST")
suspend fun AwaitPointerEventScope.withDelay(timeMillis: Long, block: Function2<AwaitPointerEventScope, Continuation<Any?>, Any?>): Any? =
    withTimeoutOrNull(timeMillis, block as suspend AwaitPointerEventScope.() -> Any?)

fun AwaitPointerEventScope.getConfig(): ViewConfiguration = viewConfiguration

fun AwaitPointerEventScope.viewConfiguration(): ViewConfiguration = viewConfiguration

/** How long a press is held before it counts as a long press. */
fun ViewConfiguration.centerOffset(): Long = longPressTimeoutMillis

fun ViewConfiguration.touchSlop(): Float = touchSlop

val PointerEvent.entries: List<PointerInputChange> get() = changes

val PointerInputChange.active: Boolean get() = pressed

fun Offset.Companion.minus(a: Offset, b: Offset): Offset = a - b

fun Offset.Companion.minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

fun Offset.Companion.getDistance(offset: Offset): Float = offset.getDistance()

fun Offset.Companion.isEqual(a: Long, b: Long): Boolean = a == b

object PointerEvents {
    /** Whether no pointer of the event is pressed. */
    fun test(event: PointerEvent?): Boolean = event == null || event.changes.none { it.pressed }
}

object SuspendHelpers {
    /** The first down of a gesture, taken even when another handler has consumed it. */
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun awaitFirstEntry(scope: AwaitPointerEventScope, defaults: Int): PointerInputChange =
        scope.awaitDown(requireUnconsumed = false)
}

val PointerInputChange.uptime: Long get() = uptimeMillis

/** Unknown 0, touch 1, mouse 2, stylus 3, eraser 4. */
fun PointerType.toInt(): Int = when (this) {
    PointerType.Touch -> 1
    PointerType.Mouse -> 2
    PointerType.Stylus -> 3
    PointerType.Eraser -> 4
    else -> 0
}

fun offsetMinus(a: Offset, b: Offset): Offset = a - b

fun offsetDistance(offset: Offset): Float = offset.getDistance()

val AwaitPointerEventScope.gestureConfig: ViewConfiguration get() = viewConfiguration

val ViewConfiguration.doubleTapTimeout: Long get() = doubleTapTimeoutMillis

val ViewConfiguration.longPressTimeout: Long get() = longPressTimeoutMillis

/** The scope's owner as the stylus gesture reads it: its size packed, width high and height low. */
val AwaitPointerEventScope.inputOwner: AwaitPointerEventScope get() = this

val AwaitPointerEventScope.packedSize: Long get() = (size.width.toLong() shl 32) or size.height.toLong()
