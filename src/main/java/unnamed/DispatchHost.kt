/*
 * A flow that hands each value of source to transform, and cancels the transform of a value as
 * soon as a newer value arrives (kotlinx's transformLatest); ValueDispatchJob holds the running
 * transform and DispatchTask starts each one (see ValueDispatchJob.kt).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

typealias ValueCollector = FlowCollector<Any?>

class DispatchHost(val source: Flow<Any?>, val transform: suspend ValueCollector.(Any?) -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = coroutineScope { collectSource(collector, this) }
}

class ValueDispatchJob {
    var job: Job? = null
}

class DispatchTask(
    private val running: ValueDispatchJob,
    private val scope: CoroutineScope,
    private val host: DispatchHost,
    private val collector: ValueCollector,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        running.job?.let {
            it.cancel()
            it.join()
        }
        running.job = scope.launch(start = CoroutineStart.UNDISPATCHED) { host.transformValue(collector, value) }
    }
}
