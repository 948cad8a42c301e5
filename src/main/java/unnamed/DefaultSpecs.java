/*
 * Marker compared by identity with composer slots to detect an empty slot.
 */
package unnamed;

public final class DefaultSpecs {
    public static final MarkerObject defaultSpec = new MarkerObject((byte) 19);
}
