/*
 * Stand-in: whether a text field has the focus; a field's state (TextLayoutHolder, LegacyTextFieldState) is one.
 */
package unnamed;

public class FieldFocus {
    public final SnapshotMutableStateImpl<Boolean> focused = new SnapshotMutableStateImpl<>(false);

    public boolean hasFocus() {
        return focused.getValue();
    }
}
