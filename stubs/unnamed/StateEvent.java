/*
 * Stand-in for the lifecycle's events, each leading to the state it names.
 */
package unnamed;

public enum StateEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public ObserverState targetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return ObserverState.CREATED;
            case ON_START:
            case ON_PAUSE:
                return ObserverState.STARTED;
            case ON_RESUME:
                return ObserverState.RESUMED;
            case ON_DESTROY:
                return ObserverState.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
