/*
 * Stand-in for Compose's set of snapshot ids that a snapshot can't see: EMPTY is the empty set, the
 * only one these stand-ins make.
 */
package unnamed;

public final class SnapshotIdSet {
    public static final SnapshotIdSet EMPTY = new SnapshotIdSet();
}
