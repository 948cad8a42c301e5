/*
 * Stand-in for the cursor's blink effect (kind 10): shows the cursor again, as after typing.
 */
package unnamed;

public final class BlinkLambda implements m70 {
    public final CursorBlinkState state;
    public final byte kind;

    public BlinkLambda(CursorBlinkState state, Object continuation, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        state.visible.setValue(true);
        return lv1.a;
    }
}
