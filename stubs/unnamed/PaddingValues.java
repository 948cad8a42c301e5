/*
 * Stand-in: the padding that a scaffold hands its content.
 */
package unnamed;

public interface PaddingValues {
}
