/*
 * Stand-in for a list item's trailing action (kind 3): a node whose tap runs the action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionContentLambda implements Function2Adapter {
    public final Function0 action;
    public final byte kind;

    public ActionContentLambda(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        ((Composer) composer).startNode(new ModifierChain("tap", action));
        ((Composer) composer).p(true);
        return Unit.INSTANCE;
    }
}
