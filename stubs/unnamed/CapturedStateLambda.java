/*
 * Stand-in for a tap action that sets the captured state to true (opens what the state shows).
 */
package unnamed;

import kotlin.Unit;

public final class CapturedStateLambda implements Function0Adapter {
    public final ComposeMutableState state;
    public final byte kind;

    public CapturedStateLambda(ComposeMutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
