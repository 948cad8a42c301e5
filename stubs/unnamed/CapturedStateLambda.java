/*
 * Stand-in for a tap action that sets the captured state to true (opens what the state shows).
 */
package unnamed;

public final class CapturedStateLambda implements Function0Adapter {
    public final xt0 state;
    public final byte kind;

    public CapturedStateLambda(xt0 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        state.setValue(Boolean.TRUE);
        return lv1.a;
    }
}
