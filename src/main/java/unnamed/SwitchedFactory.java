/*
 * SwitchedSupplier under the name DefaultHolder makes it with: the default of its kind (kind 6:
 * the error of a LocalView that no composition provides).
 */
package unnamed;

public final class SwitchedFactory implements SourceNode {
    public final byte kind;

    public SwitchedFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new SwitchedSupplier(kind).get();
    }
}
