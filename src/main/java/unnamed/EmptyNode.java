/*
 * Singleton ModifierNodeElement whose d() creates a fresh EmptyModifierNode on each call and whose f() only casts its target.
 */
package unnamed;

public final class EmptyNode extends ModifierNodeElement {
    public static final EmptyNode INSTANCE = new EmptyNode();

    @Override
    public final ModifierNode d() {
        return new EmptyModifierNode();
    }

    @Override
    public final boolean equals(Object other) {
        // Uses identity equality, which matches the identity hash below.
        return other == this;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final void f(ModifierNode target) {
        EmptyModifierNode node = (EmptyModifierNode)target;
    }
}
