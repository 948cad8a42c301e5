/*
 * Stand-in for the runtime's failure helper: stops the caller with the given message.
 */
package unnamed;

public final class Assertions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
