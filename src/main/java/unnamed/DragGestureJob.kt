/*
 * Runs one of two pointer gesture loops, chosen at construction. One is a tap tracker that counts
 * successive presses and dispatches either a press or a single or multi click. The other is a
 * stylus watcher that waits for a qualifying down to move past touch slop, focuses the target
 * node, then consumes the rest of that pointer's stream. The private constructor stores everything
 * as untyped fields plus the kind byte, and each loop casts them back to the types its public
 * constructor accepted, so each constructor pairs with exactly one branch of invoke.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isPrimaryPressed

/**
 * kind 0 means tap tracking with label, source and target set (target may be null); kind 1 means
 * stylus watching with only target set.
 */
class DragGestureJob private constructor(
    private val kind: Byte,
    private val label: Any?,
    private val source: Any?,
    private val target: Any?,
    ) {
    constructor(label: TapTracker, source: PressHandler, target: ClickHandler?) : this(0, label, source, target)

    constructor(target: StylusInputNode) : this(1, null, null, target)

    suspend operator fun AwaitPointerEventScope.invoke() {
        if (kind == 0.toByte()) {
            trackTaps()
        } else {
            watchStylus()
        }
    }

    /**
     * Updates the tracker's click count from the new press, then either hands the press to the
     * PressHandler or reports a click with the current count.
     */
    private suspend fun AwaitPointerEventScope.trackTaps() {
        val tracker = label as TapTracker
        val event = awaitPressEvent()
        val config = tracker.config
        val previous = tracker.lastChange
        val change = event.changes[0]
        // A press close in time and space to the previous one continues the click count
        if (previous != null && change.uptime - previous.uptime < config.doubleTapTimeout) {
            // Slop depends on the previous pointer's type; with presses closer in time than
            // doubleTapTimeout and nearer than the slop, count goes 1 to 2, while a press at or
            // beyond the slop resets it to 1.
            val slop = touchSlopFor(config, previous.type)
            if (offsetDistance(offsetMinus(previous.position, change.position)) < slop) {
                tracker.count++
            } else {
                tracker.count = 1
            }
        } else {
            tracker.count = 1
        }
        // Stored before any dispatch, so the next press is always compared against this one
        // whichever branch runs below.
        tracker.lastChange = change
        val eligible = isEligible(event)
        // The return skips click dispatch, so a press handled here never also reports a click.
        if (eligible && event.buttons.isPrimaryPressed && event.changes.none { it.isConsumed }) {
            handlePress(source as PressHandler, tracker, event)
            return
        }
        // An eligible event that fails the button or consumption check reaches here and dispatches
        // nothing.
        if (!eligible) {
            val onClick = target as ClickHandler?
            if (onClick != null) {
                val count = tracker.count
                if (count == 1) {
                    handleClick(onClick, event)
                } else {
                    handleClicks(onClick, event, count)
                }
            }
        }
    }

    /**
     * Listens for the down on the initial pass and continues only for pointer types 3 and 4.
     */
    private suspend fun AwaitPointerEventScope.watchStylus() {
        val node = target as StylusInputNode
        val down = awaitDown(true, PointerEventPass.Initial)
        val type = down.type.toInt()
        val position = down.position.packedValue
        if (type != 3 && type != 4) return
        // Position and size are packed into longs: x / width in the high 32 bits, y / height in the low 32 bits
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        val inBounds = x >= 0f && x < (inputOwner.packedSize shr 32).toInt() &&
            y >= 0f && y < (inputOwner.packedSize and 0xffffffffL).toInt()
        // A focused node, or a down inside the owner's bounds, keeps listening on the initial
        // pass; otherwise the main pass is used.
        val pass = if (!node.isFocused && !inBounds) PointerEventPass.Main else PointerEventPass.Initial
        var drag: PointerInputChange?
        while (true) {
            val event = awaitEvent(pass)
            drag = event.changes.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
            // Gives up when the pointer is gone, consumed or lifted, was held past the long-press
            // timeout, or the event has type 2; drag is set to null so the check after the loop
            // returns.
            if (drag == null || drag.uptime - down.uptime >= gestureConfig.longPressTimeout || event.type == PointerEventType.Release) {
                drag = null
                break
            }
            // Movement beyond touch slop starts the drag, and the matching change stays in drag.
            if (offsetDistance(offsetMinus(drag.position, down.position)) > gestureConfig.touchSlop) {
                break
            }
        }
        if (drag == null) return
        if (!node.isFocused) {
            // Focus this node or one of its delegates; failing that, the first focusable descendant
            var current: UiNode? = node.node
            var pending: MutableVector<UiNode>? = null
            // Each pass tests current: a focusable node takes focus; a delegating node with
            // exactly one matching delegate continues with that delegate; with several, current
            // and the delegates are queued in pending and the next is popped. A null current
            // switches to the descendant search.
            while (true) {
                if (current == null) {
                    if (!node.node.isAttached) {
                        raiseError("visitChildren called on an unattached node")
                    }
                    // Depth-first search over descendants with a stack: subtrees whose
                    // childKindSet lacks bit 0x400 are expanded, otherwise the chain below is
                    // walked to the first node with that bit, and its delegates are resolved as in
                    // the loop above.
                    val stack = MutableVector<UiNode>(16)
                    val self = node.node
                    val firstChild = self.child
                    if (firstChild == null) {
                        addChildrenOf(stack, self)
                    } else {
                        stack.add(firstChild)
                    }
                    search@ while (stack.size != 0) {
                        val next = stack.removeAt(stack.size - 1)
                        if ((next.childKindSet and 0x400) == 0) {
                            addChildrenOf(stack, next)
                            continue
                        }
                        var candidate: UiNode? = next
                        while (candidate != null) {
                            if ((candidate.kindSet and 0x400) != 0) {
                                var delegates: MutableVector<UiNode>? = null
                                while (candidate != null) {
                                    if (candidate is FocusableUiNode) {
                                        takeFocus(candidate)
                                        break@search
                                    }
                                    if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingUiNode) {
                                        var delegate = candidate.delegate
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                matches++
                                                if (matches == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (delegates == null) {
                                                        delegates = MutableVector<UiNode>(16)
                                                    }
                                                    if (candidate != null) {
                                                        delegates.add(candidate)
                                                        candidate = null
                                                    }
                                                    delegates.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (matches == 1) continue
                                    }
                                    candidate = popNode(delegates)
                                }
                                // A matching node with no focusable delegate ends this branch; the
                                // search resumes from the stack, not from that node's children.
                                continue@search
                            }
                            candidate = candidate.child
                        }
                    }
                    // Reached whether or not a focusable descendant was found, so focus is
                    // attempted at most once per gesture.
                    break
                }
                if (current is FocusableUiNode) {
                    takeFocus(current)
                    break
                }
                if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
                    var delegate = current.delegate
                    var matches = 0
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            matches++
                            if (matches == 1) {
                                current = delegate
                            } else {
                                if (pending == null) {
                                    pending = MutableVector<UiNode>(16)
                                }
                                if (current != null) {
                                    pending.add(current)
                                    current = null
                                }
                                pending.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (matches == 1) continue
                }
                current = popNode(pending)
            }
        }
        // onStart fires only after a drag past slop and after focus handling; consuming the drag
        // change keeps it from later handlers.
        node.stylusCallback.onStart()
        drag.consume()
        // Consumes every later pressed change of the same pointer on the initial pass until it
        // lifts or another handler consumes it first.
        while (true) {
            val change = awaitEvent(PointerEventPass.Initial).changes
                .firstOrNull { !it.isConsumed && it.id == down.id && it.pressed } ?: break
            change.consume()
        }
    }
}
