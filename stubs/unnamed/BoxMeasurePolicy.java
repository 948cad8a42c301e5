/*
 * Stand-in: a box's measure policy (Boxes.measurePolicy).
 */
package unnamed;

public interface BoxMeasurePolicy extends IntrinsicMeasurePolicy, NodeMeasurePolicy, MeasurePolicy {
}
