/*
 * Kotlin's removeAll by a predicate (CollectionsKt), taking a raw list and function as the
 * callers hold them.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListRemoveIf {
    private ListRemoveIf() {
    }

    public static boolean removeAll(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
