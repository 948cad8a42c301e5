/*
 * Serves as the single modifier element that creates MarkerNode instances. Equality and hashing
 * use identity, so every use of INSTANCE matches the existing node and never replaces it.
 */
package unnamed;

public final class ModifierNodeFactory extends NodeElement {
    public static final ModifierNodeFactory INSTANCE = new ModifierNodeFactory();
    /** The element as a modifier, which a chain ends on to make the node. */
    public static final Modifier DEFAULT = new ModifierChain("node", INSTANCE);

    @Override
    public final BaseOperator create() {
        return new MarkerNode();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final void update(BaseOperator baseOperator) {
        MarkerNode markerNode = (MarkerNode) baseOperator;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
