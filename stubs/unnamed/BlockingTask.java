/*
 * Stand-in: a task that blocks its thread until a block has run in the context; it hands on to
 * kotlinx's runBlocking, which runs its own event loop, so eventLoop stays null.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;

public final class BlockingTask {
    public final ContextChain context;
    public final Thread thread;
    public BlockingLoop eventLoop;
    Object state = PendingState.INSTANCE;

    public BlockingTask(ContextChain context, Thread thread, BlockingLoop loop) {
        this.context = context;
        this.thread = thread;
    }

    public void start(StartMode mode, BlockingTask receiver, SwitchedBlock block) {
        try {
            state = BuildersKt.runBlocking(context.context, block);
        } catch (Throwable failure) {
            state = new FailedResult(failure);
        }
    }

    public Object getState() {
        return state;
    }

    public void cancelWith(Throwable cause) {
        if (state == PendingState.INSTANCE) state = new FailedResult(cause);
    }
}
