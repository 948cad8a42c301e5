/*
 * Stand-in: the saveable-state holder a lazy layout keeps its items' state in.
 */
package unnamed;

public interface SavedStateStore {
}
