/*
 * Stand-in: the type of the composer's empty-slot marker; n is the structural equality policy.
 */
package unnamed;

public interface ComposerSlotMarker {
    /** Compose's structural equality policy. */
    androidx.compose.runtime.SnapshotMutationPolicy<Object> n = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
}
