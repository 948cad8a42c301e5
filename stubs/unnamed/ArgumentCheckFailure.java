/*
 * Stand-in for Compose's argument check failure.
 */
package unnamed;

public final class ArgumentCheckFailure {
    public static void throwIllegalArgument(String message) {
        Preconditions.throwIllegalArgument(message);
    }
}
