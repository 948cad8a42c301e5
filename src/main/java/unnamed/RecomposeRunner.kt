/*
 * What ViewSuspendLambda's recompose runner claims and registers: the controller is the apply
 * loop's CompositionHolder (RecomposeController) with its ControllerState; the running
 * controllers are kept in a linked set snapshot (each element's Links to the one before and
 * after, Sentinels.END at either end) in a MutableStateFlow that is updated by compare-and-set. Changes
 * applied to Compose's global snapshot reach every callback in SnapshotGlobals.applyObservers;
 * the runner's SnapshotCallback hands them to its controller. A ComposeUnit is a composition of
 * the controller whose slots may hold recompose scopes, which invalidate it. RunnerBlock runs the
 * apply loop (a three-argument block, such as CacheSyncCoroutine) with the parent's frame clock.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

typealias RecomposeController = CompositionHolder

enum class ControllerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

object Sentinels {
    @JvmField
    val END = Any()
}

class Links(val previous: Any?, val next: Any?)

/** A map that put copies, so that a snapshot holding it never changes. */
class PersistentLinks(private val map: Map<Any?, Links> = emptyMap()) {
    fun containsKey(key: Any?): Boolean = map.containsKey(key)

    fun get(key: Any?): Links? = map[key]

    fun put(key: Any?, links: Links): PersistentLinks = PersistentLinks(LinkedHashMap(map).apply { put(key, links) })

    fun remove(key: Any?): PersistentLinks = PersistentLinks(LinkedHashMap(map).apply { remove(key) })
}

class LinkedSetSnapshot(val firstElement: Any?, val lastElement: Any?, val links: PersistentLinks) {
    fun isEmpty(): Boolean = firstElement === Sentinels.END

    /** The elements from first to last. */
    fun toList(): List<Any?> = generateSequence(firstElement.takeIf { it !== Sentinels.END }) { links.get(it)!!.next.takeIf { n -> n !== Sentinels.END } }.toList()

    companion object {
        @JvmField
        val EMPTY = LinkedSetSnapshot(Sentinels.END, Sentinels.END, PersistentLinks())
    }
}

object SnapshotGlobals {
    @JvmField
    val lock = Any()
    @Volatile
    @JvmField
    var applyObservers: List<(Set<Any>, Snapshot) -> Unit> = emptyList()
    @JvmField
    val emptyObserver: (Any) -> Unit = {}

    init {
        Snapshot.registerApplyObserver { changes, snapshot -> applyObservers.forEach { it(changes, snapshot) } }
    }

    /** Applies what the global snapshot holds, its reads going to readObserver, so that observers registered next see only later changes. */
    fun advanceGlobal(readObserver: (Any) -> Unit) {
        Snapshot.observe(readObserver) { Snapshot.sendApplyNotifications() }
    }
}

/** Hands the changes applied to the global snapshot to the controller; kind is fixed by its caller. */
class SnapshotCallback(private val controller: RecomposeController, val kind: Byte) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changes: Set<Any>, snapshot: Snapshot) = controller.recordApplied(changes)
}

class ObserverRegistration(private val callback: (Set<Any>, Snapshot) -> Unit) {
    fun dispose() {
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers - callback
        }
    }
}

class SlotArray(@JvmField var slotArray: Array<Any?>)

/** A composition of holder; invalidating one of its scopes asks holder to recompose it. */
abstract class ComposeUnit(val holder: CompositionHolder) : Session {
    val slots = SlotArray(emptyArray())

    fun invalidate(scope: RecomposeScopeRef, instance: Any?) = holder.invalidate(this)
}

class RecomposeScopeRef(var owner: ComposeUnit?)

/** Runs block (the apply loop) in the scope with the parent's frame clock; kind is fixed by its caller. */
class RunnerBlock(private val block: SuspendBlock3?, private val clock: PointerInput?, completion: Continuation<Any?>?, val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { block!!.invoke(scope, clock ?: PointerInput(), it) }
}

object ScopeSupport {
    /** kotlinx's coroutineScope in continuation-passing form. */
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: suspend (CoroutineScope) -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { coroutineScope { block(this) } }.startCoroutineUninterceptedOrReturn(continuation)

    /** Takes info out of the running controllers, linking its neighbours to each other. */
    fun removeRunning(info: Any?) {
        val cell = CompositionHolder.runningControllers
        while (true) {
            val current = cell.value as LinkedSetSnapshot
            val links = current.links.get(info) ?: return
            var map = current.links.remove(info)
            if (links.previous !== Sentinels.END) map = map.put(links.previous, Links(map.get(links.previous)!!.previous, links.next))
            if (links.next !== Sentinels.END) map = map.put(links.next, Links(links.previous, map.get(links.next)!!.next))
            val first = if (current.firstElement === info) links.next else current.firstElement
            val last = if (current.lastElement === info) links.previous else current.lastElement
            if (cell.compareAndSet(current, LinkedSetSnapshot(first, last, map))) return
        }
    }
}
