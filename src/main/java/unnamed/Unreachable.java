/*
 * Kotlin's failure for a when that matched no branch, under a shrunk name.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    private Unreachable() {
    }

    public static void raise() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranch() {
        raise();
    }
}
