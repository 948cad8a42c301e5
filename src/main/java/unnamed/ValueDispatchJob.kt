/*
 * Extension helpers for a DispatchHost: one runs its transform, one collects its source through a
 * DispatchTask with a fresh ValueDispatchJob and scope, and one emits values to a collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the host's transform on [value] for [collector]. */
internal suspend fun DispatchHost.transformValue(collector: ValueCollector, value: Any?) {
    transform(collector, value)
}

/** Collects the host's source, handing each value to a [DispatchTask] bound to [scope]. */
internal suspend fun DispatchHost.collectSource(collector: ValueCollector, scope: CoroutineScope) {
    val job = ValueDispatchJob()
    source.collect(DispatchTask(job, scope, this, collector))
}

/** Emits [value] to [collector]. */
internal suspend fun forwardValue(collector: ValueCollector, value: Any?) {
    collector.emit(value)
}
