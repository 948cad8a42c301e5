/*
 * Shrunk name of Compose's nested-scroll node: a scrolling node's own connection under the
 * connection of the node above it. T0 is its pre-fling, written out over its frame
 * (ResultContinuation): the parent is asked first, the node's connection is then offered the
 * velocity the parent left, and the two consumed velocities are added. Velocities travel packed,
 * x in the high and y in the low 32 bits, as Compose packs them.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class NestedScrollNode(val connection: NestedScrollConnection, val parent: NestedScrollConnection?) {
    fun T0(available: Long, continuation: Continuation<Any?>): Any? {
        // A frame whose flags have the sign bit set is a resumption of this call.
        val frame = if (continuation is ResultContinuation && (continuation.flags and Int.MIN_VALUE) != 0) {
            continuation.flags -= Int.MIN_VALUE
            continuation
        } else {
            ResultContinuation(this, continuation)
        }
        var outcome = frame.result
        when (frame.flags) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                frame.resultIndex = available
                val parent = parent
                if (parent == null) {
                    outcome = Velocity.Zero
                } else {
                    frame.flags = 1
                    outcome = preFling(parent, available, frame)
                    if (outcome === COROUTINE_SUSPENDED) return outcome
                }
            }
            1, 2 -> ResultUtils.throwOnFailure(outcome)
            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (frame.flags < 2) {
            // resultIndex held what was available; from here it holds what the parent consumed.
            val parentConsumed = outcome as Velocity
            val left = unpack(frame.resultIndex) - parentConsumed
            frame.resultIndex = pack(parentConsumed)
            frame.flags = 2
            outcome = preFling(connection, pack(left), frame)
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        return unpack(frame.resultIndex) + outcome as Velocity
    }

    @Suppress("UNCHECKED_CAST")
    private fun preFling(target: NestedScrollConnection, available: Long, frame: Continuation<Any?>): Any? =
        (NestedScrollConnection::onPreFling as (NestedScrollConnection, Velocity, Continuation<Any?>) -> Any?)(
            target, unpack(available), frame)

    private fun unpack(packed: Long) = Velocity(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    private fun pack(velocity: Velocity) = ByteUtils.packFloats(velocity.x, velocity.y)
}
