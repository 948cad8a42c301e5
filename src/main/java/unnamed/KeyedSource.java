/*
 * A source that values are looked up in; KeyedStore is the kind that answers by a long key.
 */
package unnamed;

public interface KeyedSource {
}
