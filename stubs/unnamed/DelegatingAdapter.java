/*
 * Stand-in: the scrollable state made from a function that takes a delta and returns what it used.
 */
package unnamed;

public final class DelegatingAdapter implements ScrollAdapter {
    final UnaryFunction onDelta;

    public DelegatingAdapter(UnaryFunction onDelta) {
        this.onDelta = onDelta;
    }

    @Override
    public float dispatchRawDelta(float delta) {
        return (Float) onDelta.invoke(delta);
    }
}
