/*
 * Stand-in: the composition's local values under another name (PersistentCompositionLocalMap).
 */
package unnamed;

public interface LocalValueMap extends LocalMap {
}
