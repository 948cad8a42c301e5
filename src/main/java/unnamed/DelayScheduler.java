/*
 * Either resumes a continuation later or runs a block, returning a disposable handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * Schedules work to run after a delay.
 */
public interface DelayScheduler
{
	void scheduleResume(long delay, CancellableContinuation continuation);

	DisposableHandle schedule(long time, Runnable block, CoroutineContext context);
}
