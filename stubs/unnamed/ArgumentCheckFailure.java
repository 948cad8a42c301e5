/*
 * Stand-in for Compose's argument check failure.
 */
package unnamed;

public final class ArgumentCheckFailure {
    public static void a(String message) {
        Preconditions.throwIllegalArgument(message);
    }
}
