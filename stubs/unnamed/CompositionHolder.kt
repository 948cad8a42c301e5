/*
 * Stand-in for the Compose runtime's recomposer state as its apply loop (CacheSyncCoroutine) reads
 * it: the sessions (compositions) waiting to recompose, the waiter parked until work comes, the
 * sets and maps a frame leaves behind, and the notifier told after each drain. Sets are the
 * collection library's scatter sets, walked through their metadata words. As the composition
 * context a view is tagged with (CompositionHost), it also states whether it has shut down. As the
 * recomposer a runner claims (RecomposeController), it keeps the runner's job and its state, and
 * changes applied to the global snapshot invalidate its compositions.
 */
package unnamed

import androidx.collection.MutableScatterSet
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

enum class HostState { RUNNING, SHUT_DOWN }

object PackedSets {
    val EMPTY = MutableScatterSet<Any?>(0)
}

/** A composition the holder drives: recomposed with the changed values, then applied. */
interface Session {
    /** Recomposes against the changed values; true when there are changes to apply. */
    fun recompose(modified: Set<Any?>): Boolean

    fun applyChanges()

    fun markApplied()

    fun abandon()
}

/** A set of scatter-set values seen as a read-only Set. */
class Batch(values: MutableScatterSet<Any?>) : Set<Any?> by values.asSet()

class ChangeEvent(val kind: Int)

class EventChannel {
    val events = Channel<ChangeEvent>(Channel.UNLIMITED)

    fun post(event: ChangeEvent) {
        events.trySend(event)
    }
}

class ContentReference(val content: Any?)

class ItemList(capacity: Int) {
    var items = arrayOfNulls<Any?>(capacity)
    var size = 0

    fun add(item: Any?) {
        if (size == items.size) items = items.copyOf(maxOf(4, size * 2))
        items[size++] = item
    }
}

object ItemLists {
    fun copyOf(set: MutableScatterSet<Any?>): ItemList {
        val list = ItemList(set.size)
        set.forEach { list.add(it) }
        return list
    }
}

object EmptyItems {
    val LIST = ItemList(0)
}

class CompositionHolder {
    val lock = Any()
    /** Sessions invalidated since the last frame, in the order they asked. */
    val invalidations = ArrayList<Session>()
    val sessions = ArrayList<Session>()
    var workContinuation: CancellableWaiter? = null
    val pendingSet = MutableScatterSet<Any?>()
    val trackedSets = Pair(MutableScatterSet<Any?>(), MutableScatterSet<Any?>())
    val observedSet = MutableScatterSet<Any?>()
    val stateMap = HashMap<Any?, Any?>()
    val pendingReferences = ArrayList<Any?>()
    val notifier = Notifier()
    val states = MutableStateFlow(HostState.RUNNING)

    class Notifier {
        val counter = AtomicInteger()
        val channel = EventChannel()
    }

    init {
        sharedState.add(this)
    }

    fun hasFrameWork(): Boolean = invalidations.isNotEmpty()

    fun hasPendingWork(): Boolean = invalidations.isNotEmpty() || pendingSet.isNotEmpty()

    /** Asks for the session to be recomposed on the next frame, waking the loop if it waits. */
    fun invalidate(session: Session) {
        val waiter = synchronized(lock) {
            if (session !in sessions) sessions.add(session)
            if (session !in invalidations) invalidations.add(session)
            workContinuation.also { workContinuation = null }
        }
        waiter?.resume(Unit)
    }

    val stateLock: Any get() = lock
    var closeCause: Throwable? = null
    var runnerJob: Job? = null
    val state = MutableStateFlow(ControllerState.Inactive)
    /** What the running controllers' set holds for this holder. */
    val info: CompositionHolder get() = this

    fun knownCompositions(): List<Session> = ArrayList(sessions)

    /** Sets state from the holder's work and runner; the waiter to resume when there is work for a running loop. */
    fun deriveState(): CancellableWaiter? {
        val next = when {
            states.value == HostState.SHUT_DOWN -> ControllerState.ShutDown
            closeCause != null -> ControllerState.ShuttingDown
            runnerJob == null -> if (hasPendingWork()) ControllerState.InactivePendingWork else ControllerState.Inactive
            hasPendingWork() -> ControllerState.PendingWork
            else -> ControllerState.Idle
        }
        state.value = next
        return if (next == ControllerState.PendingWork) workContinuation.also { workContinuation = null } else null
    }

    /** Changes applied to the global snapshot: every known composition recomposes on the next frame. */
    fun recordApplied(changes: Set<Any>) {
        if (changes.isNotEmpty()) knownCompositions().forEach { invalidate(it) }
    }

    fun shutDown() {
        states.value = HostState.SHUT_DOWN
    }

    fun removeSession(session: Any?) {
        sessions.remove(session)
        invalidations.remove(session)
    }

    companion object {
        /** Every holder made, as the runtime keeps its running recomposers. */
        @JvmField
        val sharedState: MutableSet<CompositionHolder> =
            java.util.Collections.newSetFromMap(java.util.WeakHashMap())

        /** The holders whose runners run, as a LinkedSetSnapshot. */
        @JvmField
        val runningControllers: MutableStateFlow<Any?> = MutableStateFlow(LinkedSetSnapshot.EMPTY)
    }
}
