/*
 * Stand-in: a child that a layout measures.
 */
package unnamed;

public interface MeasurableNode {
    MeasuredItem measure(long constraints);
}
