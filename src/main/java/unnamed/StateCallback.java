/*
 * A listener that keeps each value it is handed in its state (kind 2, as SettingsContentLambda's
 * box hands it to Modifiers.withListener).
 */
package unnamed;

import kotlin.Unit;

public final class StateCallback implements FlowCollector {
    public final MutableValue state;
    public final byte kind;

    public StateCallback(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
