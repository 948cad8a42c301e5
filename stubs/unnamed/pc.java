/*
 * Stand-in: an alignment of children along an arrangement; kind 1 is the start.
 */
package unnamed;

public final class pc {
    public final byte kind;

    public pc(byte kind) {
        this.kind = kind;
    }
}
