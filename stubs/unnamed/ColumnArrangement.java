/*
 * Stand-in: Compose's vertical arrangement, as a column takes it.
 */
package unnamed;

public interface ColumnArrangement {
}
