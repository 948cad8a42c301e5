/*
 * Stand-in: what is known of the window that shows the composition.
 */
package unnamed;

public interface WindowStatus {
}
