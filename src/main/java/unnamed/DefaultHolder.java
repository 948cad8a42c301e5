/*
 * Holds one shared LazyHolder, built at class load from a kind-6 factory.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final LazyHolder shared;

    static {
        SwitchedFactory factory = new SwitchedFactory((byte) 6);
        shared = new LazyHolder(factory);
    }
}
