/*
 * Stand-in for Compose's runtime checks: J refuses an operation that the object doesn't support.
 */
package unnamed;

public final class tu1 {
    public static void J() {
        throw new UnsupportedOperationException();
    }
}
