/*
 * A DispatchState whose target is its own inherited source stream.
 */
package unnamed;

public final class HolderNode extends DispatchState {
    @Override
    public final ValueStream getTarget() {
        return this.source;
    }

    public HolderNode(ValueStream valueStream, ExecutionContext executionContext, int capacity, OverflowPolicy overflowPolicy) {
        super(valueStream, executionContext, capacity, overflowPolicy);
    }
}
