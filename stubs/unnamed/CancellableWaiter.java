/*
 * kotlinx's cancellable continuation in the form the apply loop calls it: made with the resume
 * mode first, prepare() ties it to the caller's job, result() gives the value or the suspended
 * marker, resume(value) wakes it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancellableWaiter extends CancellableContinuationImpl<Object> {
    public CancellableWaiter(int mode, Continuation<Object> delegate) {
        super(delegate, mode);
    }

    public void prepare() {
        initCancellability();
    }

    public Object result() {
        return getResult();
    }

    public void resume(Object value) {
        resumeWith(value);
    }
}
