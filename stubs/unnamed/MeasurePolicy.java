/*
 * Stand-in: a layout's measure policy under another name (the box's is a BoxMeasurePolicy).
 */
package unnamed;

public interface MeasurePolicy {
}
