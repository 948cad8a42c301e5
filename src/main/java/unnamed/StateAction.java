/*
 * Sets the state it holds to true: kind 23 opens the full-screen picture, 24 the picture's details.
 */
package unnamed;

import kotlin.Unit;

public final class StateAction implements Function0Adapter {
    public final ComposeMutableState state;
    public final byte kind;

    public StateAction(ComposeMutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        state.setValue(true);
        return Unit.INSTANCE;
    }
}
