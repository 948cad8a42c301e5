/*
 * A press gesture's scope: wraps a Density, delegating all of its members, and adds a Mutex gate.
 * awaitIdle locks the gate and clears both flags, release sets released and unlocks the gate, and
 * awaitReleased waits for that unlock unless a flag is already set.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class PressGestureScope(private val delegate: Density) : Density by delegate {
    private val gate = Mutex()
    private var released = false
    private var pending = false

    fun release() {
        released = true
        if (gate.isLocked) gate.unlock()
    }

    /** Ends the press without a release: awaitReleased then returns false. */
    fun cancel() {
        pending = true
        if (gate.isLocked) gate.unlock()
    }

    /** Locks the gate and clears both flags. */
    suspend fun awaitIdle() {
        gate.lock()
        released = false
        pending = false
    }

    /** Waits for the gate to open unless already released; returns whether it was released. */
    suspend fun awaitReleased(): Boolean {
        if (released || pending) return released
        gate.lock()   // blocks until release() unlocks
        gate.unlock() // so once we pass, the gate is open
        return released
    }
}
