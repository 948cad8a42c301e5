/*
 * Shrunk name of kotlin's collection helpers (CollectionsKt): q0 is firstOrNull, p0 first, u0 joinToString.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionFunctions {
    private CollectionFunctions() {
    }

    public static Object q0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object p0(List list) {
        return CollectionsKt.first(list);
    }

    /** joinToString with the separator; prefix and postfix empty when null. */
    public static String u0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** last: the list's last element. */
    public static Object v0(List list) {
        return CollectionsKt.last(list);
    }
}
