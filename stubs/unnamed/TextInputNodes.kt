/*
 * Stand-ins for the Compose UI pieces a text input session starts through: the node asking for it
 * (InputNode, a UiNode of its layout node), the layout node's chain of keyed nodes and the lookup in
 * it, and the platform view that holds the active session until the caller is cancelled.
 */
package unnamed

import kotlinx.coroutines.awaitCancellation

class KeyInitializer(val kind: Byte)

class NodeKey(val initializer: KeyInitializer, val kind: Byte)

/** The nodes a layout node's modifier chain holds under their keys. */
class NodeChain {
    val keyed = HashMap<NodeKey, Any>()
}

class LayoutNode2 {
    val chain: Any = NodeChain()
}

object NodeLookup {
    fun find(chain: NodeChain, key: NodeKey): Any? = chain.keyed[key]
}

/** What a text input session is started for. */
open class SessionRequest

open class PlatformView {
    @Volatile
    var session: SessionRequest? = null

    /** Holds request as the active session until the calling coroutine is cancelled. */
    suspend fun startInputSession(request: SessionRequest): Nothing {
        session = request
        try {
            awaitCancellation()
        } finally {
            if (session === request) session = null
        }
    }
}

class InputNode(val platformView: PlatformView, val layoutNode: LayoutNode2) : UiNode(0)
