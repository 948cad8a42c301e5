/*
 * Stand-in: an alignment of children along an arrangement; kind 1 is the start.
 */
package unnamed;

public final class SpacedByAlignment {
    public final byte kind;

    public SpacedByAlignment(byte kind) {
        this.kind = kind;
    }
}
