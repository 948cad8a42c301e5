/*
 * A source that answers the value it holds under a long key.
 */
package unnamed;

public interface KeyedStore extends KeyedSource {
    Object valueFor(long key);
}
