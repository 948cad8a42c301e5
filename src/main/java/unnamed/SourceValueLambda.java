/*
 * The function over a source node that LazyHolder's lazy value runs: kind 0 makes the value
 * through the source.
 */
package unnamed;

public final class SourceValueLambda implements Function0Adapter {
    public final SourceNode source;
    public final byte kind;

    public SourceValueLambda(SourceNode source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return source.get();
    }
}
