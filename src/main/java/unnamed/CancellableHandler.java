/*
 * Turns a cancellation into a failed resume of the stored continuation. After clear drops both
 * references, later cancellations do nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class CancellableHandler extends CancelHandler {
    public Function1 onCancel;
    public CancellableContinuation continuation;
    
    @Override
    public final void clear() {
        this.onCancel = null;
        this.continuation = null;
    }
    
    @Override
    public final void onCancellation(final Throwable t) {
        final CancellableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(CoroutineUtils.createFailure(t));
        }
    }
}
