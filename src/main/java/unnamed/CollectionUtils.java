/*
 * Collection helpers: the expected size of a copy, the first element, and a read-only copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The collection's size, or 10 for an iterable of unknown size. */
    public static int sizeOf(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static Object first(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static <T> List<T> copyOf(Collection<T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** A new list: first's elements, then second's. */
    public static <T> ArrayList<T> plus(Collection<? extends T> first, T element) {
        ArrayList<T> result = new ArrayList<>(first);
        result.add(element);
        return result;
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> first, Collection<? extends T> second) {
        ArrayList<T> all = new ArrayList<>(first.size() + second.size());
        all.addAll(first);
        all.addAll(second);
        return all;
    }
}
