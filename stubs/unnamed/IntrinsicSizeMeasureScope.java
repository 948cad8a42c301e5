/*
 * Stand-in: the measure scope of an intrinsic size question, with its layout direction.
 */
package unnamed;

public final class IntrinsicSizeMeasureScope implements LayoutMeasureScope {
    public final IntrinsicMeasureScope scope;
    public final Object layoutDirection;

    public IntrinsicSizeMeasureScope(IntrinsicMeasureScope scope, Object layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }
}
