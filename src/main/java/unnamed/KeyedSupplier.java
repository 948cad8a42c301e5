/*
 * Defers a lookup: each get asks the stored source, cast to KeyedStore, for the value under the
 * fixed key, without caching it.
 */
package unnamed;

public final class KeyedSupplier implements ValueSupplier {
    public final KeyedSource instruction;
    public final long key;

    public KeyedSupplier(KeyedSource instruction, long key) {
        this.instruction = instruction;
        this.key = key;
    }

    @Override
    public final Object get() {
        long key = this.key;
        return ((KeyedStore) this.instruction).valueFor(key);
    }
}
