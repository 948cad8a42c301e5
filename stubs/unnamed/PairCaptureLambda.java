/*
 * Stand-in for a lazy layout's measure policy (kind 16): runs the measure block with the scope
 * and constraints it is given.
 */
package unnamed;

public final class PairCaptureLambda implements Function2Adapter {
    public final ItemContentFactory factory;
    public final LazyMeasureBlock measureBlock;
    public final byte kind;

    public PairCaptureLambda(ItemContentFactory factory, LazyMeasureBlock measureBlock, byte kind) {
        this.factory = factory;
        this.measureBlock = measureBlock;
        this.kind = kind;
    }

    @Override
    public Object h(Object scope, Object constraints) {
        return measureBlock.invoke(scope, constraints);
    }
}
