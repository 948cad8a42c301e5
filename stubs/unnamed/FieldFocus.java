/*
 * Stand-in: whether a text field has the focus.
 */
package unnamed;

public final class FieldFocus {
    public final v01<Boolean> focused = new v01<>(false);

    public boolean hasFocus() {
        return focused.getValue();
    }
}
