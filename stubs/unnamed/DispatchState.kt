/*
 * Stand-in for kotlinx.coroutines' channel flow operator (internal there): a flow over source whose
 * subclass names the flow it stands for (getTarget), collected through the served operators,
 * buffered with capacity and overflow and flowed on context.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

abstract class DispatchState(@JvmField val source: ValueStream<Any?>, @JvmField val context: ExecutionContext,
    @JvmField val capacity: Int, @JvmField val overflow: OverflowPolicy) : ValueStream<Any?> {
    abstract fun getTarget(): ValueStream<Any?>

    override suspend fun collect(collector: FlowCollector<Any?>) =
        getTarget().buffer(capacity, overflow.overflow).flowOn(context).collect(collector)
}
