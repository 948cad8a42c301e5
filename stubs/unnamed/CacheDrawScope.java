/*
 * Stand-in for Compose's scope in which a draw cache is built; nothing is drawn.
 */
package unnamed;

public final class CacheDrawScope {
}
