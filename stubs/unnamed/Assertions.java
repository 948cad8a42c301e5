/*
 * The runtime's failure helper under another name: Checks.fail does the work.
 */
package unnamed;

public final class Assertions {
    public static void fail(String message) {
        Checks.fail(message);
    }
}
