/*
 * The size a copy of a collection needs (CollectionUtils.sizeOf under another name).
 */
package unnamed;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOf(Iterable<?> items) {
        return CollectionUtils.sizeOf(items);
    }
}
