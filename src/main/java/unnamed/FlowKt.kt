/*
 * Holds shared singleton values, a builder that wraps flow settings in a FlowSpec, and awaitTick.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

val emptyState = EmptyState()

val tickSource = TickSource(1.toByte())

val noopSignal = NoopSignal()

/**
 * Builds a flow handle from the given settings.
 */
fun newFlow(
    target: FlowTarget,
    axis: FlowAxis,
    mirrored: Boolean,
    active: Boolean,
    owner: FlowOwner
): FlowHandle {
    return FlowSpec(target, axis, mirrored, active, owner)
}

suspend fun awaitTick(target: TickTarget, amount: Long): TickResult {
    val accumulator = Accumulator()
    val block = TickLambda(target, amount, accumulator, null)

    // block runs at default priority; the accumulator is read only after run returns, and its
    // value is converted through target.toResult.
    target.run(MutatePriority.Default, block)
    val resultValue = target.toResult(accumulator.value)

    return TickResult(resultValue)
}
