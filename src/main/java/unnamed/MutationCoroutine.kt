/*
 * Runs editor work as exclusive mutations. MutationCoroutine exports a produced bitmap under a
 * name and shares the file to a target. MutateCoroutine claims the holder's state with its job's
 * token and cancels any previous owner. It then runs its block under the holder's lock and clears
 * the token afterward.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MutationCoroutine(
    private val editor: EditorViewModel,
    private val block: suspend () -> PixelBitmap,
    private val name: String,
    private val target: ShareTarget
) : suspend (ProgressScope) -> Unit {

    override suspend fun invoke(progress: ProgressScope) {
        progress.setMessage("Preparing\u2026")
        val engine = editor.engine
        val bitmap = block()
        val file = engine.export(bitmap, name)
        editor.share(target, listOf(file), ShareOptions.Default)
    }

}

class MutateCoroutine<R>(
    private val holder: MutationHolder,
    private val block: suspend () -> R
) : suspend (CoroutineScope) -> R {

    override suspend fun invoke(scope: CoroutineScope): R {
        val token = MutationToken(scope.coroutineContext[Job]!!)
        val state = holder.state
        // Every mutation here runs at the default priority
        val priority = MutatePriority.Default

        while (true) {
            val oldState = state.get()
            if (oldState != null && priority < priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retries until the swap succeeds, so a concurrent claim made between get and
            // compareAndSet is never silently overwritten.
            if (state.compareAndSet(oldState, token)) {
                if (oldState != null) {
                    oldState.owner.cancel(MutationInterruptedException("Mutation interrupted"))
                }
                break
            }
        }

        val lock = holder.lock
        lock.acquire()
        try {
            try {
                return block()
            } finally {
                // Clears only its own token, so a newer mutation that has taken over stays in
                // place.
                holder.state.compareAndSet(token, null)
            }
        } finally {
            lock.release(null)
        }
    }

}
