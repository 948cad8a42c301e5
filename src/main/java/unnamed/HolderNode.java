/*
 * A DispatchState whose target is its own inherited source stream.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class HolderNode extends DispatchState {
    @Override
    public final Flow getTarget() {
        return this.source;
    }

    public HolderNode(Flow source, CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(source, context, capacity, overflow);
    }
}
