/*
 * Listener with a no-op default onLayoutChanged; implementers supply only onMeasured.
 */
package unnamed;

public interface LayoutListener extends NodeLayoutChangeListener {
    default void onLayoutChanged() {
    }

    void onMeasured(MeasuredLayoutNode th0);
}
