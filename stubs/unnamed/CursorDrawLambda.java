/*
 * Stand-in for the cursor's draw step: draws the content; the cursor itself is not drawn.
 */
package unnamed;

import kotlin.Unit;

public final class CursorDrawLambda implements Function1Adapter {
    public final CursorBlinkState state;
    public final TextLayoutHolder layout;
    public final TextValue value;
    public final FieldFocus focus;
    public final SolidBrush brush;

    public CursorDrawLambda(CursorBlinkState state, TextLayoutHolder layout, TextValue value, FieldFocus focus, SolidBrush brush) {
        this.state = state;
        this.layout = layout;
        this.value = value;
        this.focus = focus;
        this.brush = brush;
    }

    @Override
    public Object i(Object drawScope) {
        return Unit.INSTANCE;
    }
}
