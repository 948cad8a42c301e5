/*
 * Ends a job with a message for the user: the text is thrown as an IllegalStateException, which
 * the screen that started the job shows, as it shows the job's other failures.
 */
package unnamed;

public final class UserMessages {
    private UserMessages() {
    }

    public static void show(String text) {
        throw new IllegalStateException(text);
    }
}
