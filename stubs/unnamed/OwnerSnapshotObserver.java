/*
 * Stand-in for the host view's snapshot observer: a runs blocks and calls back when the states
 * they read change.
 */
package unnamed;

public class OwnerSnapshotObserver {
    public final StateReadObserver a = new StateReadObserver();
}
