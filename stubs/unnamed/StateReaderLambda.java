/*
 * Stand-in: a text field's scroll step (kind 24): the delta moves the scroll position's offset,
 * kept within 0 and its maximum, and what it moved is returned.
 */
package unnamed;

public final class StateReaderLambda implements UnaryFunction {
    final ListScrollState position;

    public StateReaderLambda(ListScrollState position, byte kind) {
        this.position = position;
    }

    @Override
    public Object invoke(Object delta) {
        float offset = position.scrollOffset.g();
        float maximum = position.viewportSize.g();
        float target = offset + (Float) delta;
        float used = target > maximum ? maximum - offset : target < 0.0F ? -offset : (Float) delta;
        position.scrollOffset.h(offset + used);
        return used;
    }
}
