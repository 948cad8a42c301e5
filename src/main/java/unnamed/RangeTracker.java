/*
 * Forwards one lifecycle-style event to a single observer and keeps track of the observer's state
 * around the call.
 */
package unnamed;

public final class RangeTracker {
    public ObserverState state;
    public StateObserver observer;

    public final void dispatch(StateOwner stateOwner, StateEvent stateEvent) {
        ObserverState targetState = stateEvent.targetState();
        ObserverState current = this.state;
        // The state must already be set; a null state throws before the observer is notified.
        current.getClass();
        // While the callback runs, state holds the lower of the target and the current state by
        // enum order, and only afterwards moves to the target.
        this.state = targetState.compareTo(current) < 0 ? targetState : current;
        this.observer.onStateChanged(stateOwner, stateEvent);
        this.state = targetState;
    }
}
