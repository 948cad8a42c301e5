/*
 * Stand-in for composable content that shows a list item's checked state (kind 1).
 */
package unnamed;

import kotlin.Unit;

public final class StateContentLambda implements Function2Adapter {
    public final ItemState state;
    public final byte kind;

    public StateContentLambda(ItemState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        ((Composer) composer).startNode(new ModifierChain("checked", state.checked));
        ((Composer) composer).p(true);
        return Unit.INSTANCE;
    }
}
