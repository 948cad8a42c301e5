/*
 * Stand-in for shrunk kotlin helpers: i is Intrinsics.areEqual, null-safe equality.
 */
package unnamed;

import java.util.Objects;

public final class ze0 {
    public static boolean i(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
