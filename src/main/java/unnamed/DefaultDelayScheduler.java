/*
 * The delay scheduler used when the main dispatcher is not asked for: kotlinx's default executor
 * thread resumes each continuation or runs each block when its time is up.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.DisposableHandle;

public final class DefaultDelayScheduler implements DelayScheduler {
    public static final DefaultDelayScheduler INSTANCE = new DefaultDelayScheduler();

    @Override
    public void scheduleResume(long delay, CancellableContinuation continuation) {
        DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(delay, continuation);
    }

    @Override
    public DisposableHandle schedule(long time, Runnable block, CoroutineContext context) {
        return DefaultExecutor.INSTANCE.invokeOnTimeout(time, block, context);
    }
}
