/*
 * Stand-in: an intrinsic measure scope.
 */
package unnamed;

public interface IntrinsicMeasureScope {
    Object getLayoutDirection();
}
