/*
 * The types FlowKt.kt builds on. A TickTarget runs one block at a time by priority (as Compose's
 * scrollable states do with MutatePriority) and gives it a TickScope that consumes amounts; a
 * TickLambda consumes one amount and keeps what was consumed in its Accumulator. A FlowSpec is the
 * plain FlowHandle of a flow's settings.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

interface TickScope {
    fun consume(amount: Long): Long
}

interface TickTarget {
    suspend fun run(priority: MutatePriority, block: suspend (TickScope) -> Unit)

    fun toResult(consumed: Long): Long
}

class Accumulator {
    var value = 0L
}

class TickLambda(
    private val target: TickTarget,
    private val amount: Long,
    private val accumulator: Accumulator,
    completion: Any?,
) : suspend (TickScope) -> Unit {
    override suspend fun invoke(scope: TickScope) {
        accumulator.value = scope.consume(amount)
    }
}

class TickResult(val value: Long)

class EmptyState

class TickSource(val kind: Byte)

class NoopSignal

interface FlowTarget

interface FlowAxis

interface FlowOwner

interface FlowHandle {
    val target: FlowTarget
    val axis: FlowAxis
    val mirrored: Boolean
    val active: Boolean
    val owner: FlowOwner
}

class FlowSpec(
    override val target: FlowTarget,
    override val axis: FlowAxis,
    override val mirrored: Boolean,
    override val active: Boolean,
    override val owner: FlowOwner,
) : FlowHandle
