/*
 * Reads a long system property in a range, with a default when it is absent (kotlinx's systemProp).
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class PropertyReader {
    public static long systemProp(String name, long defaultValue, long min, long max) {
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }
}
