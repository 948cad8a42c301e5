/*
 * Stand-in: a text field's scrollable state: scrolls through the given state, over the field's
 * scroll position.
 */
package unnamed;

public final class ScrollbarController implements ScrollAdapter {
    final ScrollAdapter state;
    final ListScrollState position;

    public ScrollbarController(ScrollAdapter state, ListScrollState position) {
        this.state = state;
        this.position = position;
    }

    @Override
    public float dispatchRawDelta(float delta) {
        return state.dispatchRawDelta(delta);
    }
}
