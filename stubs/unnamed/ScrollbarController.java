/*
 * Stand-in: a text field's scrollable state: scrolls through the given state (the field's scroll
 * position is handed in too, and nothing here reads it).
 */
package unnamed;

public final class ScrollbarController implements ScrollAdapter {
    final ScrollAdapter state;

    public ScrollbarController(ScrollAdapter state, ListScrollState position) {
        this.state = state;
    }

    @Override
    public float dispatchRawDelta(float delta) {
        return state.dispatchRawDelta(delta);
    }
}
