/*
 * Shrunk name of kotlin's mutable collection helpers (CollectionsKt): n0 is removeAll by a
 * predicate.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListRemoveIf {
    private ListRemoveIf() {
    }

    public static boolean n0(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
