/*
 * Stand-in: the measure scope of an intrinsic size question, with its layout direction.
 */
package unnamed;

public final class ff0 implements lp0 {
    public final IntrinsicMeasureScope scope;
    public final Object layoutDirection;

    public ff0(IntrinsicMeasureScope scope, Object layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }
}
