/*
 * Kotlin's collectionSizeOrDefault: the size of a collection, or 10 for any other iterable, as the
 * first capacity of a list made from it.
 */
package unnamed;

import java.util.Collection;

public final class CollectionHelpers {
    public static int collectionSize(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
