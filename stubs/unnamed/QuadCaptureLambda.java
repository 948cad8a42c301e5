/*
 * Stand-in for a lazy layout's prefetch effect (kind 3): while it is remembered the prefetch
 * state knows the layout's runner; disposing it clears the runner.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class QuadCaptureLambda implements Function1Adapter {
    public final PrefetchState state;
    public final ItemContentFactory factory;
    public final SubcomposeState subcomposeState;
    public final PrefetchRunner runner;
    public final byte kind;

    public QuadCaptureLambda(PrefetchState state, ItemContentFactory factory, SubcomposeState subcomposeState, PrefetchRunner runner, byte kind) {
        this.state = state;
        this.factory = factory;
        this.subcomposeState = subcomposeState;
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public Object i(Object scope) {
        state.runner = runner;
        return (DisposableHandle) () -> state.runner = null;
    }
}
