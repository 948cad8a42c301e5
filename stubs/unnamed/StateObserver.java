/*
 * Stand-in for a lifecycle observer: told of each event of its owner.
 */
package unnamed;

public interface StateObserver {
    void onStateChanged(StateOwner owner, StateEvent event);
}
