/*
 * Stand-in: the state of a task that has not finished.
 */
package unnamed;

public final class PendingState {
    public static final PendingState INSTANCE = new PendingState();
}
