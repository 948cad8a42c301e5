/*
 * Stand-in: the composer's empty-slot marker (Composer.Empty), the value K() gives for a slot that
 * holds nothing yet.
 */
package unnamed;

public final class ComposerEmptyMarker {
    public static final ComposerSlotMarker EMPTY = (ComposerSlotMarker) ComposerImpl.EMPTY;
}
