/*
 * Stand-ins for the Compose foundation pieces a delayed press (PendingUpdate) goes through: the
 * interaction source that emits it to whoever collects interactions, the press itself, the node
 * that remembers it, and the tap delay before a press shows.
 */
package unnamed

import android.view.ViewConfiguration
import kotlinx.coroutines.flow.MutableSharedFlow

open class FlowSource

class InteractionEmitter {
    val interactions = MutableSharedFlow<FlowSource>(extraBufferCapacity = 16)

    suspend fun a(source: FlowSource) = interactions.emit(source)
}

class PendingOwner {
    var primarySource: FlowSource? = null
    var secondarySource: FlowSource? = null
}

object UpdateTiming {
    val delayMillis: Long = ViewConfiguration.getTapTimeout().toLong()
}
