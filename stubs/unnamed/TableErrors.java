/*
 * Stand-in for the runtime's slot table errors.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class TableErrors {
    public static void concurrentModification() {
        throw new ConcurrentModificationException();
    }
}
