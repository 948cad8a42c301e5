/*
 * Stand-in for Compose's Shape, the outline a border follows (RoundedShape is one).
 */
package unnamed;

public interface OutlineShape {
}
