/*
 * The modifier nodes a stylus gesture looks through for something to focus. Each node has the
 * kinds it is (kindSet, 0x400 for a focus target) and the kinds of it and every node below it
 * (childKindSet); child is the next node of its chain, children holds the first nodes of the layouts
 * below, and a delegating node's delegates form a chain from delegate.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector

open class UiNode(val kindSet: Int) {
    var child: UiNode? = null
    val children = ArrayList<UiNode>()
    var isAttached = true
    val node: UiNode get() = this

    val childKindSet: Int
        get() = kindSet or (child?.childKindSet ?: 0) or children.fold(0) { kinds, below -> kinds or below.childKindSet }
}

open class FocusableUiNode : UiNode(0x400) {
    var isFocused = false
}

open class DelegatingUiNode(kindSet: Int) : UiNode(kindSet) {
    var delegate: UiNode? = null
}

/** A text field's stylus handwriting node: isFocused follows its field, and stylusCallback starts handwriting. */
class StylusInputNode(val stylusCallback: StylusCallback) : DelegatingUiNode(0x400) {
    var isFocused = false
}

fun interface StylusCallback {
    fun onStart()
}

fun takeFocus(node: FocusableUiNode) {
    node.isFocused = true
}

fun addChildrenOf(stack: MutableVector<UiNode>, node: UiNode) {
    for (below in node.children) stack.add(below)
}

/** The last node pushed, taken off, or null when there is none. */
fun popNode(stack: MutableVector<UiNode>?): UiNode? =
    if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)

fun raiseError(message: String): Nothing = throw IllegalStateException(message)
