/*
 * A sharing start for shareIn and stateIn: the upstream runs while there are subscribers, stops as
 * soon as the last one leaves, and keeps its replay cache (ReplayCacheLoop.replayCommands).
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transformLatest

typealias UpdateMode = SharingCommand

class ReplayCacheLoop : SharingStarted {
    @Suppress("UNCHECKED_CAST")
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        val commands = replayCommands()
        return subscriptionCount.transformLatest<Int, SharingCommand> { count ->
            val collector = this as FlowCollector<Any?>
            commands(object : SuspendAction, FlowCollector<Any?> by collector {}, count)
        }.dropWhile { it != SharingCommand.START }.distinctUntilChanged()
    }
}
