/*
 * Stand-in: an intrinsic measure scope.
 */
package unnamed;

public interface se0 {
    Object getLayoutDirection();
}
