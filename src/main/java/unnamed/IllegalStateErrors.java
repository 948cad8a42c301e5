/*
 * Throws IllegalStateException with the given parts joined into one message, or
 * NoSuchElementException for a walk past the end.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IllegalStateErrors {
    /** As an alignment object: kind 1 centres children across a row. */
    public final byte kind;

    public IllegalStateErrors(byte kind) {
        this.kind = kind;
    }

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
