/*
 * Stand-in: a measure scope.
 */
package unnamed;

public interface LayoutMeasureScope {
}
