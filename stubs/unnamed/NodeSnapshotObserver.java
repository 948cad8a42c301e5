/*
 * Stand-in for the owner's snapshot observer of its layout nodes: observer runs blocks and calls
 * back when the states they read change.
 */
package unnamed;

public final class NodeSnapshotObserver extends OwnerSnapshotObserver {
    public final StateReadObserver observer = a;
}
