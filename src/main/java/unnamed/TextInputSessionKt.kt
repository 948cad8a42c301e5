/*
 * Starts a text input session for an attached node, unless one is already registered under
 * sessionKey in that node's chain.
 */
package unnamed

/**
 * Key under which an active text input session is looked up
 */
val sessionKey = NodeKey(KeyInitializer(8.toByte()), 1.toByte())

/**
 * Activates a text input session on the given node
 */
suspend fun establishSession(
    node: InputNode,
    request: SessionRequest
) {
    if (node.node.isAttached) {
        val w = Support.platformView(node)
        val g = Support.layoutNode(node).chain as NodeChain

        // A session already found in the chain routes the call to Failures.alreadyActive instead
        // of starting a second one.
        if (NodeLookup.find(g, sessionKey) == null) {
            startSession(w, request)
        } else {
            Failures.alreadyActive()
        }
    } else {
        Failures.illegalState("establishTextInputSession called from an unattached node")
    }
}

/**
 * Helper to start session on connected node
 */
suspend fun startSession(
    w: PlatformView,
    request: SessionRequest
): Nothing {
    // Declared to return Nothing, so startSession never returns normally to establishSession.
    w.startInputSession(request)
}
