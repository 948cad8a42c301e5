/*
 * Pairs a source node with a lazily created value derived from it.
 */
package unnamed;

public final class LazyHolder {
    public final LazyValue getLazyValue;
    public final SourceNode source;

    public LazyHolder(SourceNode sourceNode) {
        this.source = sourceNode;
        this.getLazyValue = Lazies.create(new SourceValueLambda(sourceNode, (byte) 0));
    }
}
