/*
 * Sorts a list in place, keeping equal elements in their order.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class ListSorter {
    private ListSorter() {
    }

    public static void sort(List list, Comparator comparator) {
        list.sort(comparator);
    }
}
