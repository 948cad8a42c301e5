/*
 * A BaseNode that carries one byte-sized kind code.
 */
package unnamed;

public final class ByteParamNode extends BaseNode {
    public final byte kind;

    public ByteParamNode(int kind) {
        this.kind = (byte) kind;
    }
}
