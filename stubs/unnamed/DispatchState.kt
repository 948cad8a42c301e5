/*
 * Stand-in for kotlinx.coroutines' channel flow operator (internal there): a flow over source whose
 * subclass names the flow it stands for (getTarget), collected through the served operators,
 * buffered with capacity and overflow and flowed on context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

abstract class DispatchState(@JvmField val source: Flow<Any?>, @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int, @JvmField val overflow: BufferOverflow) : Flow<Any?> {
    abstract fun getTarget(): Flow<Any?>

    override suspend fun collect(collector: FlowCollector<Any?>) =
        getTarget().buffer(capacity, overflow).flowOn(context).collect(collector)
}
