/*
 * Stand-in for a lifecycle owner: what a StateObserver's events come from.
 */
package unnamed;

public interface StateOwner {
}
