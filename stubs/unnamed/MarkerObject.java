/*
 * Stand-in for the Compose runtime's marker value: a plain object that callers compare by identity,
 * tagged with the kind it was made for.
 */
package unnamed;

public final class MarkerObject implements Marker, ComposerSlotMarker {
    public final byte kind;

    public MarkerObject(byte kind) {
        this.kind = kind;
    }
}
