/*
 * An iterator driven by a suspended producer. hasNext resumes the stored continuation until the
 * producer either yields a value through yieldAndSuspend or finishes through resumeWith. State 0
 * means the producer must be resumed, 3 that a value is waiting, 4 that the sequence has ended and
 * 5 that the producer is running. The continuation must be set before the first hasNext, because
 * case 0 dereferences it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterator implements Iterator, Continuation, KMappedMarker {
    public byte state;
    public Object value;
    public Continuation continuation;

    public final RuntimeException createStateException() {
        final byte state = this.state;
        if (state != 4) {
            if (state != 5) {
                return new IllegalStateException("Unexpected state of the iterator: " + this.state);
            }
            return new IllegalStateException("Iterator has failed.");
        }
        return new NoSuchElementException();
    }

    public final void yieldAndSuspend(final Object value, final ContinuationImpl continuation) {
        this.value = value;
        this.state = 3;
        this.continuation = continuation;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object o) {
        // A failed result is rethrown before the state becomes 4, so only normal completion ends
        // the sequence.
        CoroutineUtils.throwOnFailure(o);
        this.state = 4;
    }

    @Override
    public final boolean hasNext() {
        byte state;
        boolean b;
        while (true) {
            state = this.state;
            switch (state) {
                default: {
                    throw this.createStateException();
                }
                case 4: {
                    b = false;
                    break;
                }
                case 2:
                case 3: {
                    b = true;
                    break;
                }
                case 1: {
                    throw null;
                }
                case 0: {
                    // State 5 is set before resuming. If the producer throws, the state stays 5,
                    // and later calls report "Iterator has failed."
                    this.state = 5;
                    final Continuation continuation = this.continuation;
                    continuation.getClass();
                    this.continuation = null;
                    continuation.resumeWith(Unit.INSTANCE);
                    continue;
                }
            }
            break;
        }
        return b;
    }

    @Override
    public final Object next() {
        final byte state = this.state;
        Object o = null;
        switch (state) {
            default: {
                throw this.createStateException();
            }
            case 3: {
                // Hands out the waiting value, drops the reference to it and returns to state 0,
                // so the next hasNext resumes the producer.
                this.state = 0;
                o = this.value;
                this.value = null;
                break;
            }
            case 2: {
                this.state = 1;
                throw null;
            }
            case 1:
            case 0: {
                // A next without a prior hasNext first advances the producer and then reads again.
                // If the sequence has ended, IllegalStateErrors.throwNoSuchElement is called.
                if (this.hasNext()) {
                    o = this.next();
                    break;
                }
                IllegalStateErrors.throwNoSuchElement();
                return null;
            }
        }
        return o;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
