/*
 * Stand-in: the window's focus, as a state.
 */
package unnamed;

public final class WindowStatusImpl implements WindowStatus {
    public final v01<Boolean> focused = new v01<>(true);

    public boolean isWindowFocused() {
        return focused.getValue();
    }
}
