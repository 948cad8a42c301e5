/*
 * Stand-ins for the Compose internals that DeferredAction's kinds 2 to 12, 14 and its default branch
 * act on, under the names its cases give them: a brush's shader holder, a snackbar's entry, the
 * observer notifier with the collection library's packed sets and maps (ObjectSet, ObjectMap: eight
 * one-byte slot marks a long, below 128 when the slot is taken, the last group's eighth slot unused),
 * a layer's node and owner, the subcomposition's slots, the nodes whose draw, measure and semantics
 * a text node invalidates, and the small states of refreshes and transforms. Nothing in the build
 * makes those kinds; nothing is drawn.
 */
package unnamed

import android.view.View

class ShaderHolder(@JvmField val brush: Brush) {
    /** The size the shader is made for (packed; 0x7FC000007FC00000 unspecified). */
    @JvmField val size: MutableState<Size> = SnapshotMutableStateImpl(Size(0x7FC000007FC00000L))
}

class BooleanHolder {
    @JvmField val flag: MutableState<Boolean> = SnapshotMutableStateImpl(false)
}

enum class SnackbarResult { Dismissed, ActionPerformed }

class SnackbarEntry(@JvmField val continuation: kotlinx.coroutines.CancellableContinuation<SnackbarResult>)

class ObjectVector(@JvmField var content: Array<Any?>, @JvmField var size: Int)

private const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L // every slot of a group free (0x80 each)

/** The metadata of packed slots: capacity 8k - 1 in k groups, and a copy of the first group after them. */
private fun freeMetadata(groups: Int) = LongArray(groups + 1) { EMPTY_GROUP }

private fun taken(metadata: LongArray, slot: Int) = (metadata[slot shr 3] ushr ((slot and 7) shl 3) and 0xFF) < 128

private fun take(metadata: LongArray, slot: Int) {
    val shift = (slot and 7) shl 3
    metadata[slot shr 3] = metadata[slot shr 3] and (0xFFL shl shift).inv()
}

open class ObjectSet {
    @JvmField var elements = arrayOfNulls<Any>(7)
    @JvmField var metadata = freeMetadata(1)

    fun add(element: Any?): Boolean {
        for (slot in elements.indices) if (taken(metadata, slot) && elements[slot] == element) return false
        var slot = elements.indices.firstOrNull { !taken(metadata, it) }
        if (slot == null) {
            val old = elements
            elements = old.copyOf(old.size * 2 + 1)
            metadata = freeMetadata(elements.size / 8 + 1).also { for (i in old.indices) take(it, i) }
            slot = old.size
        }
        elements[slot] = element
        take(metadata, slot)
        return true
    }

    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY_GROUP)
    }
}

class ObjectMap {
    @JvmField var keys = arrayOfNulls<Any>(7)
    @JvmField var values = arrayOfNulls<Any>(7)
    @JvmField var metadata = freeMetadata(1)

    operator fun set(key: Any?, value: Any?) {
        var slot = keys.indices.firstOrNull { taken(metadata, it) && keys[it] == key } ?: keys.indices.firstOrNull { !taken(metadata, it) }
        if (slot == null) {
            val size = keys.size
            keys = keys.copyOf(size * 2 + 1)
            values = values.copyOf(size * 2 + 1)
            metadata = freeMetadata(keys.size / 8 + 1).also { for (i in 0 until size) take(it, i) }
            slot = size
        }
        keys[slot] = key
        values[slot] = value
        take(metadata, slot)
    }
}

class ObserverEntry(@JvmField val callback: FlowCollector) {
    @JvmField val changed = ObjectSet()
}

/** Sends each entry's changed values to its callback; hasPending says whether a change came in meanwhile. */
class ChangeNotifier {
    @JvmField val lock = Any()
    @JvmField var sending = false
    @JvmField val entries = ObjectVector(arrayOfNulls(0), 0)

    fun hasPending(): Boolean = synchronized(lock) {
        (0 until entries.size).any { i -> (entries.content[i] as ObserverEntry).changed.metadata.any { it != EMPTY_GROUP } }
    }
}

class GraphicsLayer

class GraphicsContext {
    fun createGraphicsLayer() = GraphicsLayer()
}

class LayerOwner {
    val graphicsContext = GraphicsContext()
}

class LayerNode(@JvmField var owner: LayerOwner?) {
    @JvmField var graphicsLayer: GraphicsLayer? = null
}

class SlotState {
    @JvmField var forceRecompose = false
}

class SubcompositionState(@JvmField val root: LayoutNode) {
    @JvmField var currentIndex = 0
    @JvmField val slots = ObjectMap()
}

class ChildList(@JvmField val vector: ObjectVector)

class LayoutDelegate {
    @JvmField var lookaheadMeasurePending = false
}

open class AttachedNode : BaseOperator()

/** A value read through an attached node: its own, as nothing provides locals to nodes here. */
object NodeLookups {
    @JvmStatic fun resolve(node: BaseOperator): Any = node
}

class AnimatedFraction(private val fraction: State<Float>) {
    fun getFraction(): Float = fraction.value
}

class DpValue(@JvmField val value: Float)

class InputViewHolder(@JvmField val view: View)

class TextNode {
    @JvmField var cache: Any? = null
    @JvmField var drawInvalid = false
    @JvmField var measureInvalid = false
    @JvmField var semanticsInvalid = false
}

object SemanticsUtils {
    @JvmStatic fun invalidateSemantics(node: TextNode) {
        node.semanticsInvalid = true
    }
}

class RefreshTrigger {
    @JvmField val trigger: MutableState<Unit> = SnapshotMutableStateImpl(Unit, androidx.compose.runtime.neverEqualPolicy())
}

class TransformState {
    @JvmField val scale: MutableState<Float> = SnapshotMutableStateImpl(1f)
    @JvmField val offset: MutableState<PackedOffset> = SnapshotMutableStateImpl(PackedOffset(0L))
}
