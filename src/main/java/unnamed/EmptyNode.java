/*
 * Singleton tr0 whose d() creates a fresh kr0 on each call and whose f() only casts its target.
 */
package unnamed;

public final class EmptyNode extends tr0 {
    public static final EmptyNode INSTANCE = new EmptyNode();

    @Override
    public final nr0 d() {
        return new kr0();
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
    public final void f(nr0 target) {
        kr0 node = (kr0)target;
    }
}
