/*
 * Throws the IllegalStateException of a failed check. Failures, Preconditions and
 * IllegalStateErrors point here.
 */
package unnamed;

public final class Checks {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        illegalState(message);
    }
}
