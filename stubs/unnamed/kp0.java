/*
 * Stand-in: a measure result.
 */
package unnamed;

public interface kp0 {
    /** The height. */
    int a();

    /** The width. */
    int b();
}
