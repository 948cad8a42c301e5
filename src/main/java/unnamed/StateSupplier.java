/*
 * Reads its state's value (kind 5, the overlay's view of what SettingsContentLambda's box listener
 * kept).
 */
package unnamed;

public final class StateSupplier implements Supplier {
    public final State state;
    public final byte kind;

    public StateSupplier(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
