/*
 * Stand-in: the composition's local values under another name (g21).
 */
package unnamed;

public interface CompositionLocalMap extends LocalValueMap {
}
