/*
 * Stand-in for a selectable item's tap action (kind 24): selects the item's key.
 */
package unnamed;

import kotlin.Unit;

public final class ClickLambda implements Function0Adapter {
    public final ItemKey key;
    public final SelectionController controller;
    public final byte kind;

    public ClickLambda(ItemKey key, SelectionController controller, byte kind) {
        this.key = key;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object a() {
        controller.select(key);
        return Unit.INSTANCE;
    }
}
