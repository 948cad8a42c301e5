/*
 * Kotlin's collectionSizeOrDefault under the name the crop editor's drawing calls: the first
 * capacity of a list made from items (CollectionUtils.sizeOf).
 */
package unnamed;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int collectionSize(Iterable<?> items) {
        return CollectionUtils.sizeOf(items);
    }
}
