/*
 * Throws the exception of a failed precondition: IllegalStateException for fail,
 * IllegalArgumentException for a bad argument.
 */
package unnamed;

public final class Preconditions {
    public static void fail(String message) {
        Checks.illegalState(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
