/*
 * Stand-in for the lifecycle's states, in order: an observer at a later state has seen the earlier.
 */
package unnamed;

public enum ObserverState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
