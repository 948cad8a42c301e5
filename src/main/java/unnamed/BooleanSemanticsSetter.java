/*
 * Sets a semantics scope's flag to the supplier's boolean, or to false when inverted is set.
 */
package unnamed;

import kotlin.Unit;

public final class BooleanSemanticsSetter extends LambdaBase implements UnaryFunction {
    public final boolean inverted;

    public final ValueSupplier valueSupplier;

    public BooleanSemanticsSetter(ValueSupplier supplier, boolean bl) {
        super(1);
        this.inverted = bl;
        this.valueSupplier = supplier;
    }

    /**
     * When inverted is set the supplier is never called; a null supplied value fails on unboxing.
     */
    @Override
    public final Object invoke(Object p0) {
        ((SemanticsScope) p0).setFlag(!this.inverted && (Boolean) this.valueSupplier.get());
        return Unit.INSTANCE;
    }
}
