/*
 * kotlinx's shared flow (SharedFlowImpl) whose collect runs in SuspendingContinuation, its frame:
 * every collector of the flow waits there for the next value until it is cancelled.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowImpl;

public class SharedState<T> extends SharedFlowImpl<T> {
    public SharedState(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        super(replay, bufferCapacity, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return collect(this, collector, continuation);
    }

    /** Hands each value on to collector; ends only by a failure, such as its cancellation. */
    public static Object collect(SharedState state, FlowCollector collector, Continuation continuation) {
        SuspendingContinuation frame;
        if (continuation instanceof SuspendingContinuation && (((SuspendingContinuation) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(state, continuation);
        }
        if (frame.labelBits == 0) {
            frame.labelBits = 1;
            frame.coroutine = state;
            return state.collectValues(collector, frame);
        }
        CoroutineUtils.throwOnFailure(frame.result);
        throw new IllegalStateException("A shared flow's collect ended");
    }

    private Object collectValues(FlowCollector collector, Continuation continuation) {
        return super.collect(collector, continuation);
    }
}
