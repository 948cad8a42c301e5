/*
 * Stand-in for a selectable item's semantics: whether it is selected, and its description.
 */
package unnamed;

import kotlin.Unit;

public final class SemanticsLambda implements Function1Adapter {
    public final boolean selected;
    public final String description;
    public final ItemKey key;

    public SemanticsLambda(boolean selected, String description, ItemKey key) {
        this.selected = selected;
        this.description = description;
        this.key = key;
    }

    @Override
    public Object i(Object properties) {
        ((java.util.Map) properties).put("selected", selected);
        ((java.util.Map) properties).put("contentDescription", description);
        return Unit.INSTANCE;
    }
}
