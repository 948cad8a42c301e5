/*
 * Stand-in for composable-side lambdas that capture one state: kind 13 gives the state's value
 * (a lazy layout's item provider), kind 29 sets it to true (opens what the state shows).
 */
package unnamed;

import kotlin.Unit;

public final class CapturedLambda implements Function0Adapter {
    public final ReadableState state;
    public final byte kind;

    public CapturedLambda(ReadableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 13) return state.getValue();
        ((ComposeMutableState) state).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
