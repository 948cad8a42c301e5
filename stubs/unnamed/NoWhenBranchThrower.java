/*
 * Stand-in: kotlin's NoWhenBranchMatchedException for a when that matched no branch.
 */
package unnamed;

public final class NoWhenBranchThrower {
    public static void throwNoWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
