/*
 * Stand-in: a container's or section's shape and style; kept, not drawn.
 */
package unnamed;

public final class StyleSpec {
}
