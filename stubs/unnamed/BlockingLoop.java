/*
 * Stand-in: the thread's event loop for a blocking task, as a context; kotlinx's runBlocking runs
 * its own, so this one has no events of its own.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class BlockingLoop extends TaskContext {
    int useCount;

    public BlockingLoop() {
        super(EmptyCoroutineContext.INSTANCE);
    }

    /** Runs the next event and gives how long to wait for one after it (none here: forever). */
    public long processNextEvent() {
        return Long.MAX_VALUE;
    }

    public void incrementUseCount(boolean unconfined) {
        useCount++;
    }

    public void decrementUseCount(boolean unconfined) {
        useCount--;
    }
}
