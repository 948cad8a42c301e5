/*
 * Shrunk name of kotlin's array helpers (kotlin.collections.ArraysKt): D is copyInto for int
 * arrays, Q indexOf.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class KotlinArrayHelpers {
    private KotlinArrayHelpers() {
    }

    public static int[] D(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static int Q(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }
}
