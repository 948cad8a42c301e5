/*
 * Stand-in for the result of a Compose measure pass: d places the children as the layout said.
 */
package unnamed;

public interface MeasureResult {
    void d();
}
