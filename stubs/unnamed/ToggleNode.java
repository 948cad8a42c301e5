/*
 * Stand-in: the node of a toggleable row (a switch), holding its value and what takes a new one. A
 * tap runs DeferredAction's kind 13 on it, which hands on the opposite value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleNode {
    public final boolean checked;
    public final Function1 onToggle;

    public ToggleNode(boolean checked, Function1 onToggle) {
        this.checked = checked;
        this.onToggle = onToggle;
    }
}
