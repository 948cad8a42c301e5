/*
 * Maps a count to commands: a positive count emits START, any other emits STOP and then stays
 * suspended before the reset.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingCommand

/** Commands for a count: start while it is positive, otherwise stop and then reset the replay cache. */
internal fun ReplayCacheLoop.replayCommands(): suspend SuspendAction.(Int) -> Unit = { count ->
    if (count > 0) {
        emit(SharingCommand.START)
    } else {
        // A zero delay returns immediately, so STOP is emitted without waiting.
        delay(0L)
        emit(SharingCommand.STOP)
        // Keeps the replay cache until this collection is cancelled
        delay(Long.MAX_VALUE)
        emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
