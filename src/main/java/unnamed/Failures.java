/*
 * Throws the IllegalStateException of a failed check (see Checks).
 */
package unnamed;

public final class Failures {
    public static void illegalState(String message) {
        Checks.illegalState(message);
    }

    // A second session was asked for while one is active.
    public static void alreadyActive() {
        Checks.illegalState("A session is already active");
    }
}
