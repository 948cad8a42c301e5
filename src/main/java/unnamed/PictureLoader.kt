/*
 * Runs one picture load at a time: each call takes the mutex, publishes a LoadingTask holding its
 * continuation, and suspends until that continuation is resumed elsewhere.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

class PictureLoader {

    val mutex = Mutex()
    val pictureState: MutableState<LoadingTask?> = mutableStateOf(null)

    suspend fun loadPicture(request: Any): Any? {
        mutex.lock(null)
        try {
            try {
                return suspendCancellableCoroutine<Any?> { continuation ->
                    this.pictureState.value = LoadingTask(request, continuation)
                }
            } finally {
                // Cleared before unlocking, so the next caller never sees a stale task.
                this.pictureState.value = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

}
