/*
 * Stand-in: a measure result.
 */
package unnamed;

public interface SizeMeasureResult {
    /** The height. */
    int a();

    /** The width. */
    int b();
}
