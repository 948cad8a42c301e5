/*
 * Throws IllegalStateException with the given parts joined into one message, or
 * NoSuchElementException for a walk past the end.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IllegalStateErrors {
    public static void fail(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Checks.illegalState(message.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
