/*
 * The main thread's dispatcher as a delay scheduler: kotlinx's Dispatchers.Main (a Handler on the
 * main looper) resumes each continuation or runs each block when its time is up. inner is its
 * immediate form, which runs at once when already on the main thread.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcher implements DelayScheduler {
    public final MainCoroutineDispatcher dispatcher;
    public final MainDispatcher inner;

    public MainDispatcher(MainCoroutineDispatcher dispatcher, MainDispatcher inner) {
        this.dispatcher = dispatcher;
        this.inner = inner != null ? inner : this;
    }

    @Override
    public void scheduleResume(long delay, CancellableContinuation continuation) {
        ((Delay) dispatcher).scheduleResumeAfterDelay(delay, continuation);
    }

    @Override
    public DisposableHandle schedule(long time, Runnable block, CoroutineContext context) {
        return ((Delay) dispatcher).invokeOnTimeout(time, block, context);
    }
}
