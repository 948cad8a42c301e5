/*
 * Calls the pending task's start with the given delay inside a new coroutine in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the host's pending task in [scope]. */
internal fun TaskHost.launchPendingTask(scope: CoroutineScope, delayMillis: Long) = scope.launch {
    pendingTask.start(delayMillis)
}
