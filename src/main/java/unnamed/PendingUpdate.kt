/*
 * Waits the shared delay, hands the source to the collector, then stores it on the owner: variant
 * 0 records it as the primary source, any other variant as the secondary one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PendingUpdate(
    private val collector: InteractionEmitter,
    private val source: FlowSource,
    private val owner: PendingOwner,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0.toByte()) {
            delay(UpdateTiming.delayMillis)
            collector.a(source)
            owner.primarySource = source
        } else {
            delay(UpdateTiming.delayMillis)
            collector.a(source)
            owner.secondarySource = source
        }
    }
}
