/*
 * A drag as a draggable node hands it to its drag loop: the events sent on DragEventSource.channel
 * (moves, then a stop with the release velocity or a cancel), the node that is told the stop
 * velocity along its axis, and the axis scope through which a drag block moves it.
 */
package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

sealed class DragEvent

class DragDelta(val delta: Offset) : DragEvent()

class DragStopped(val velocity: Velocity) : DragEvent()

object DragCancelled : DragEvent()

class DragEventSource {
    var channel: Channel<DragEvent>? = null
}

class DragNode(val reverseDirection: Boolean, val onDragStopped: suspend CoroutineScope.(Float) -> Unit)

class AxisDragScope(private val scope: DragScope, private val node: DragNode, private val axis: Orientation) {
    /** Moves by the part of delta along the axis, turned round for a reversed node. */
    fun dragBy(delta: Offset) {
        val along = if (axis == Orientation.Vertical) delta.y else delta.x
        scope.dragBy(if (node.reverseDirection) -along else along)
    }
}

fun scaleVelocity(factor: Float, velocity: Velocity): Velocity = velocity * factor

fun velocityX(velocity: Velocity): Float = velocity.x

fun velocityY(velocity: Velocity): Float = velocity.y
