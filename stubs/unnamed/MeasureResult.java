/*
 * Stand-in for the result of a Compose measure pass.
 */
package unnamed;

public interface MeasureResult {
}
