/*
 * The activity's lifecycle as its coroutine scope follows it: StateRegistry holds the current
 * state and tells its observers each change; ObserverHolder is the lifecycle scope, registered on
 * the main thread through DocumentScanTask's mode 5 and cancelled once the lifecycle is destroyed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** A lifecycle's states in androidx.lifecycle's order: a later one is further along. */
enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

class StateRegistry {
    @JvmField var state: LifecycleState = LifecycleState.INITIALIZED
    private val observers = ArrayList<ObserverHolder>()

    fun addObserver(observer: ObserverHolder) {
        observers.add(observer)
    }

    fun removeObserver(observer: ObserverHolder) {
        observers.remove(observer)
    }

    /** Moves to [state] and tells each observer. */
    fun moveTo(state: LifecycleState) {
        this.state = state
        observers.toList().forEach { it.onStateChanged(state) }
    }
}

class ObserverHolder(@JvmField val registry: StateRegistry, override val coroutineContext: CoroutineContext) : CoroutineScope {
    /** Observes the registry from the main thread, or cancels at once when it is already destroyed. */
    fun register(): ObserverHolder = also { launch(Dispatchers.Main.immediate, block = DocumentScanTask(this, null, 5) as suspend CoroutineScope.() -> Unit) }

    fun onStateChanged(state: LifecycleState) {
        if (state <= LifecycleState.DESTROYED) {
            registry.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}
