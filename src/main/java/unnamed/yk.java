/*
 * Shrunk name of kotlin's collection helpers (CollectionsKt): q0 is firstOrNull.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class yk {
    private yk() {
    }

    public static Object q0(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
