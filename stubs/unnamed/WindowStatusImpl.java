/*
 * Stand-in: the window's focus, as a state.
 */
package unnamed;

public final class WindowStatusImpl implements WindowStatus {
    public final SnapshotMutableStateImpl<Boolean> focused = new SnapshotMutableStateImpl<>(true);

    public boolean isWindowFocused() {
        return focused.getValue();
    }
}
