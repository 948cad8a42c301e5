/*
 * Stand-in: runs a node's ruler block (kind 7) for the node a search has reached (ref.element) and
 * the ruler it looks for.
 */
package unnamed;

public final class RulerReadBlock implements Function0Adapter {
    public final Function2Adapter block;
    public final ComposeState ref;
    public final RulerLine line;
    public final byte kind;

    public RulerReadBlock(Function2Adapter block, ComposeState ref, RulerLine line, byte kind) {
        this.block = block;
        this.ref = ref;
        this.line = line;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return block.h(ref.element, line);
    }
}
