/*
 * Stand-in for the border node's cache of the paths and images it draws with; nothing is drawn.
 */
package unnamed;

public final class BorderCache {
}
