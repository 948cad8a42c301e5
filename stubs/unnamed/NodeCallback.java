/*
 * Stand-in for the one-argument blocks a Compose node hands on by kind: the rulers a measure
 * result carries (provided when its layout is placed), or the block a border node builds its draw
 * cache with (kind 10, with the node it draws for). The blocks are kept, not run.
 */
package unnamed;

public final class NodeCallback {
    public final Object owner;
    public final byte kind;

    public NodeCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
