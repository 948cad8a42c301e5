/*
 * Stand-in: a measure scope.
 */
package unnamed;

public interface lp0 {
}
